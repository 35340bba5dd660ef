CREATE TABLE reklam (_id INTEGER PRIMARY KEY, banner TEXT, kare TEXT, gecis TEXT);
INSERT INTO reklam (_id, banner, kare, gecis) VALUES (1, '', '', '');
CREATE TABLE kategori (_id INTEGER PRIMARY KEY, al TEXT, sira INTEGER, aciklama TEXT, kaynak TEXT, isim TEXT);
INSERT INTO kategori VALUES
(1, 'Morning Routines', 1, 'Small habits for the first hour', 'Morninja', 'Morning Routines'),
(2, 'Breakfast Ideas', 2, 'Quick meals to start the day', 'Morninja', 'Breakfast Ideas'),
(3, 'Quick Workouts', 3, 'Five minutes of movement', 'Morninja', 'Quick Workouts');
CREATE TABLE madde (_id INTEGER PRIMARY KEY, katid INTEGER, sira INTEGER, detay TEXT);
INSERT INTO madde (katid, sira, detay) VALUES
(1, 1, '<p><b>Wake at one time.</b> The same hour every day sets your body clock.</p>'),
(1, 2, '<p><b>Drink water first.</b> A glass of water wakes you up after the night.</p>'),
(1, 3, '<p><b>Open the curtains.</b> Daylight tells your brain that the day has begun.</p>'),
(1, 4, '<p><b>Make the bed.</b> One finished task before breakfast.</p>'),
(1, 5, '<p><b>Stretch.</b> Reach up, then touch your toes, slowly.</p>'),
(1, 6, '<p><b>Breathe.</b> Ten slow breaths, in through the nose.</p>'),
(1, 7, '<p><b>Leave the phone.</b> No messages for the first half hour.</p>'),
(1, 8, '<p><b>Write three lines.</b> What you want to do today.</p>'),
(1, 9, '<p><b>Wash with cold water.</b> It makes you alert at once.</p>'),
(1, 10, '<p><b>Eat breakfast.</b> Something small is better than nothing.</p>'),
(1, 11, '<p><b>Plan the top task.</b> Do it before anything else.</p>'),
(1, 12, '<p><b>Tidy one thing.</b> A clear desk, a clear head.</p>'),
(1, 13, '<p><b>Listen to music.</b> A song you like lifts the mood.</p>'),
(1, 14, '<p><b>Walk outside.</b> Five minutes of fresh air.</p>'),
(1, 15, '<p><b>Read a page.</b> One page of a good book.</p>'),
(1, 16, '<p><b>Say thanks.</b> Name one thing you are glad about.</p>'),
(1, 17, '<p><b>Check the weather.</b> Dress for the day ahead.</p>'),
(1, 18, '<p><b>Pack the night before.</b> Mornings go faster.</p>'),
(1, 19, '<p><b>Smile.</b> It costs nothing.</p>'),
(1, 20, '<p><b>Go to bed on time.</b> A good morning starts the night before.</p>'),
(1, 21, '<p><b>Keep it simple.</b> Three habits are enough.</p>'),
(1, 22, '<p><b>Be kind to yourself.</b> A missed morning is not a lost week.</p>'),
(2, 1, '<p><b>Oatmeal.</b> Oats, milk and a banana, ready in five minutes.</p>'),
(2, 2, '<p><b>Eggs on toast.</b> Protein that keeps you full until lunch.</p>'),
(2, 3, '<p><b>Yogurt bowl.</b> Yogurt, berries and a spoon of honey.</p>'),
(2, 4, '<p><b>Smoothie.</b> Fruit, water and ice in a blender.</p>'),
(3, 1, '<p><b>Jumping jacks.</b> Thirty of them get the heart going.</p>'),
(3, 2, '<p><b>Push-ups.</b> Ten slow ones, on the knees if needed.</p>'),
(3, 3, '<p><b>Squats.</b> Fifteen, with the back straight.</p>'),
(3, 4, '<p><b>Plank.</b> Hold for thirty seconds, then drink some water.</p>');
