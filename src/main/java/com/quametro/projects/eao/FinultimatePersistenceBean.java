package com.quametro.projects.eao;

import com.codrellica.projects.commons.DateUtil;
import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;
import com.pelbevo.dynamo.common.entities.EntityNameType;
import com.pelbevo.projects.common.sequences.beans.ApplicationPropertyBean;
import com.pelbevo.projects.security.bean.UserManagerBean;
import com.quametro.projects.query.operators.QueryFieldData;
import com.quametro.projects.query.operators.QueryInclusionSet;
import com.quametro.projects.query.operators.QueryRange;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.EntityTransaction;
import javax.persistence.Persistence;
import javax.persistence.PersistenceException;
import javax.persistence.TypedQuery;
import javax.persistence.metamodel.Attribute;
import javax.persistence.metamodel.EntityType;

/**
 * The data server over JPA, persistence unit finultimatePU. The database URL is the system
 * property finultimate.db.url (default: an H2 file under ./data in Oracle mode).
 * Each data call runs on the transaction that the calling thread has open, else on its own
 * short one that commits at once. Every call flushes and detaches what it touched, so the
 * beans always hold plain objects that change the database only through these calls.
 * Saving or updating a journal, a death claim or a surrender records its state in the business
 * action trail, unless the entity suppresses its audit trail.
 */
public class FinultimatePersistenceBean implements FinultimatePersistenceRemote {

	public static final String DATABASE_URL_PROPERTY = "finultimate.db.url";
	public static final String DEFAULT_DATABASE_URL = "jdbc:h2:./data/finultimate;MODE=Oracle;AUTO_SERVER=TRUE";

	private static final Logger LOGGER = Logger.getLogger(FinultimatePersistenceBean.class.getName());
	private static final ThreadLocal<EntityManager> TRANSACTION = new ThreadLocal<>();
	private static EntityManagerFactory entityManagerFactory;

	/**
	 * The entities whose states the trail records, by class name, with the kind the trail files
	 * them under.
	 */
	private static final Map<String, EntityNameType> AUDITED_ENTITIES = Map.of("GLJournalEntity", EntityNameType.JOURNAL,
			"DeathClaimEntity", EntityNameType.CLAIM, "AnnuitySurrenderEntity", EntityNameType.SURRENDER,
			"InsureSurrenderEntity", EntityNameType.SURRENDER);

	/**
	 * One unit of work against an entity manager.
	 */
	private interface Work<T> {
		T run(EntityManager em) throws Exception;
	}

	public static synchronized EntityManagerFactory getEntityManagerFactory() {
		if (entityManagerFactory == null || !entityManagerFactory.isOpen()) {
			Map<String, Object> settings = new HashMap<>();
			settings.put("javax.persistence.jdbc.url", System.getProperty(DATABASE_URL_PROPERTY, DEFAULT_DATABASE_URL));
			entityManagerFactory = Persistence.createEntityManagerFactory("finultimatePU", settings);
		}
		return entityManagerFactory;
	}

	/**
	 * Rolls back and forgets a transaction that the thread left open, so that the next request
	 * served on the thread starts clean.
	 */
	public static void closeThreadTransaction() {
		EntityManager em = TRANSACTION.get();
		if (em != null) {
			TRANSACTION.remove();
			LOGGER.warning("A transaction was left open; it is rolled back");
			try {
				if (em.getTransaction().isActive()) {
					em.getTransaction().rollback();
				}
			} finally {
				em.close();
			}
		}
	}

	@Override
	public void beginTransaction() {
		if (TRANSACTION.get() == null) {
			EntityManager em = getEntityManagerFactory().createEntityManager();
			em.getTransaction().begin();
			TRANSACTION.set(em);
		}
	}

	@Override
	public void endTransaction() {
		EntityManager em = TRANSACTION.get();
		if (em == null) {
			return;
		}
		TRANSACTION.remove();
		try {
			EntityTransaction tx = em.getTransaction();
			if (tx.getRollbackOnly()) {
				tx.rollback();
			} else {
				tx.commit();
			}
		} finally {
			em.close();
		}
	}

	@Override
	public void rollbackTransaction() {
		EntityManager em = TRANSACTION.get();
		if (em == null) {
			return;
		}
		TRANSACTION.remove();
		try {
			if (em.getTransaction().isActive()) {
				em.getTransaction().rollback();
			}
		} finally {
			em.close();
		}
	}

	@Override
	public void setSelectedTnsName(String tnsName) {
		// every unit name reaches the one database
	}

	@Override
	public List<AbstractEntity> findData(AbstractEntity criteria) throws Exception {
		return execute(em -> query(em, criteria));
	}

	/**
	 * The entities of the recorded state that are of the criteria's class and hold the criteria's
	 * field values.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List<AbstractEntity> findMasterData(AbstractEntity criteria, long entityMasterID) throws Exception {
		return execute(em -> {
			List<AbstractEntity> entityList = new ArrayList<>();
			BusinessActionTrailEntity trail = em.find(BusinessActionTrailEntity.class, entityMasterID);
			if (trail == null || trail.getSnapshot() == null) {
				return entityList;
			}
			EntityType<? extends AbstractEntity> entityType = em.getMetamodel().entity(criteria.getClass());
			List<Field> fields = persistentFields(criteria.getClass(), entityType);
			AbstractEntity fresh = newInstance(criteria.getClass());
			try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(trail.getSnapshot()))) {
				for (Map<String, Object> state : (List<Map<String, Object>>) in.readObject()) {
					if (!criteria.getClass().getName().equals(state.get(""))) {
						continue;
					}
					AbstractEntity entity = newInstance(criteria.getClass());
					boolean matches = true;
					for (Field field : fields) {
						Object value = field.get(criteria);
						field.set(entity, state.get(field.getName()));
						if (isCriterion(value, field.get(fresh)) && !Objects.equals(value, state.get(field.getName()))) {
							matches = false;
						}
					}
					if (matches) {
						entityList.add(entity);
					}
				}
			}
			return entityList;
		});
	}

	@Override
	public void saveData(AbstractEntity entity) throws Exception {
		execute(em -> {
			em.persist(entity);
			recordTrail(em, entity, "SAVE");
			return null;
		});
	}

	@Override
	public void updateData(AbstractEntity entity) throws Exception {
		execute(em -> {
			AbstractEntity merged = em.merge(entity);
			recordTrail(em, entity, "UPDATE");
			return merged;
		});
	}

	/**
	 * Records the entity's state as saved, with the action, the date and the user, when the entity
	 * is of a kind the trail keeps.
	 */
	private static void recordTrail(EntityManager em, AbstractEntity entity, String actionName) throws Exception {
		EntityNameType entityNameType = AUDITED_ENTITIES.get(entity.getClass().getSimpleName());
		if (entityNameType == null || entity.isSuppressAuditTrail()) {
			return;
		}
		EntityType<? extends AbstractEntity> entityType = em.getMetamodel().entity(entity.getClass());
		HashMap<String, Object> state = new HashMap<>();
		state.put("", entity.getClass().getName());
		for (Field field : persistentFields(entity.getClass(), entityType)) {
			state.put(field.getName(), field.get(entity));
		}
		ByteArrayOutputStream snapshot = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(snapshot)) {
			out.writeObject(new ArrayList<>(List.of(state)));
		}
		BusinessActionTrailEntity trail = new BusinessActionTrailEntity();
		trail.setEntityMasterID(Long.parseLong(new ApplicationPropertyBean().getValue("bus_action_trail_id", "1", true)));
		trail.setEntityNameType(entityNameType);
		trail.setEntityID(((Number) em.getEntityManagerFactory().getPersistenceUnitUtil().getIdentifier(entity)).longValue());
		trail.setActionName(actionName);
		trail.setActionDate(new Date());
		trail.setUserName(new UserManagerBean().getUserAccount().getUserName());
		trail.setSnapshot(snapshot.toByteArray());
		em.persist(trail);
	}

	@Override
	public void deleteData(AbstractEntity criteria) throws Exception {
		execute(em -> {
			for (AbstractEntity entity : query(em, criteria)) {
				em.remove(entity);
			}
			return null;
		});
	}

	/**
	 * Runs the work on the thread's open transaction, or on a transaction of its own that
	 * commits at once. JPA faults come out as SQLException.
	 */
	private <T> T execute(Work<T> work) throws Exception {
		EntityManager em = TRANSACTION.get();
		boolean own = em == null;
		if (own) {
			em = getEntityManagerFactory().createEntityManager();
			em.getTransaction().begin();
		}
		try {
			T result = work.run(em);
			em.flush();
			em.clear();
			if (own) {
				em.getTransaction().commit();
			}
			return result;
		} catch (PersistenceException ex) {
			if (own && em.getTransaction().isActive()) {
				em.getTransaction().rollback();
			} else if (!own && em.getTransaction().isActive()) {
				em.getTransaction().setRollbackOnly();
			}
			LOGGER.log(Level.FINE, "Data call failed", ex);
			throw new SQLException(rootMessage(ex), ex);
		} finally {
			if (own) {
				em.close();
			}
		}
	}

	/**
	 * A field's value is a criterion when it differs from a fresh object's; an enum's NONE means any.
	 */
	private static boolean isCriterion(Object value, Object freshValue) {
		return value != null && !Objects.equals(value, freshValue) && !(value instanceof Enum && ((Enum<?>) value).name().equals("NONE"));
	}

	private static String rootMessage(Throwable ex) {
		Throwable cause = ex;
		while (cause.getCause() != null) {
			cause = cause.getCause();
		}
		return cause.getMessage();
	}

	/**
	 * The rows that the example finds, ordered by their ID. The entities come back managed;
	 * execute detaches them.
	 */
	@SuppressWarnings("unchecked")
	static List<AbstractEntity> query(EntityManager em, AbstractEntity criteria) throws Exception {
		Class<? extends AbstractEntity> type = criteria.getClass();
		EntityType<? extends AbstractEntity> entityType = em.getMetamodel().entity(type);
		AbstractEntity fresh = newInstance(type);
		StringBuilder jpql = new StringBuilder("select e from ").append(entityType.getName()).append(" e where 1 = 1");
		if (em.getMetamodel().getEntities().stream().anyMatch(t -> t.getSupertype() == entityType)) {
			// an example finds rows of its own class, not of its subclasses
			jpql.append(" and type(e) = ").append(entityType.getName());
		}
		List<Object> parameters = new ArrayList<>();
		for (Field field : persistentFields(type, entityType)) {
			Object value = field.get(criteria);
			if (!(value instanceof byte[]) && isCriterion(value, field.get(fresh))) {
				condition(jpql, parameters, field.getName(), operatorOf(criteria.getQueryOperators(), field.getName()), value);
			}
		}
		for (Map.Entry<String, QueryRange> entry : criteria.getQueryRangeMap().entrySet()) {
			QueryRange range = entry.getValue();
			for (QueryFieldData bound : Arrays.asList(range.getLowerBoundField(), range.getUpperBoundField())) {
				if (bound == null || bound.getFieldData() == null || bound.getFieldData().getFieldValue() == null) {
					continue;
				}
				String fieldName = bound.getFieldData().getFieldName() == null ? entry.getKey() : bound.getFieldData().getFieldName();
				Class<?> fieldType = fieldOf(type, fieldName).getType();
				Object value = convert(bound.getFieldData().getFieldValue(), fieldType);
				String operator = bound.getFieldOperator() == null ? "=" : bound.getFieldOperator().trim();
				if (value instanceof Date && operator.equals("<=") && bound.getFieldData().getFieldValue() instanceof String) {
					// a day given as text covers the whole of that day
					Calendar endOfDay = Calendar.getInstance();
					endOfDay.setTime((Date) value);
					endOfDay.add(Calendar.DAY_OF_MONTH, 1);
					endOfDay.add(Calendar.MILLISECOND, -1);
					value = java.sql.Date.class.equals(fieldType) ? value : endOfDay.getTime();
				}
				condition(jpql, parameters, fieldName, operator, value);
			}
		}
		for (QueryInclusionSet inclusionSet : criteria.getQueryInclusionSetList()) {
			if (inclusionSet.getInclusionValueList().isEmpty()) {
				jpql.append(" and 1 = 0");
				continue;
			}
			Class<?> fieldType = fieldOf(type, inclusionSet.getFieldName()).getType();
			List<Object> values = new ArrayList<>();
			for (Object value : inclusionSet.getInclusionValueList()) {
				values.add(convert(value, fieldType));
			}
			condition(jpql, parameters, inclusionSet.getFieldName(), "in", values);
		}
		if (entityType.hasSingleIdAttribute()) {
			jpql.append(" order by e.").append(entityType.getId(entityType.getIdType().getJavaType()).getName());
		}
		TypedQuery<AbstractEntity> query = (TypedQuery<AbstractEntity>) em.createQuery(jpql.toString(), type);
		for (int i = 0; i < parameters.size(); i++) {
			query.setParameter("p" + i, parameters.get(i));
		}
		return query.getResultList();
	}

	private static void condition(StringBuilder jpql, List<Object> parameters, String fieldName, String operator, Object value) {
		String name = "p" + parameters.size();
		if (operator.equalsIgnoreCase("in") || value instanceof Collection) {
			jpql.append(" and e.").append(fieldName).append(" in (:").append(name).append(")");
		} else {
			if (!Arrays.asList("=", "<>", "!=", "<", "<=", ">", ">=", "like").contains(operator.toLowerCase())) {
				throw new IllegalArgumentException("Unknown operator " + operator);
			}
			jpql.append(" and e.").append(fieldName).append(' ').append(operator.equals("!=") ? "<>" : operator).append(" :").append(name);
		}
		parameters.add(value);
	}

	/**
	 * The operator that the operator object names for the field (its getter of that name), else "=".
	 */
	private static String operatorOf(Object operators, String fieldName) {
		if (operators == null) {
			return "=";
		}
		try {
			Method getter = operators.getClass().getMethod("get" + Character.toUpperCase(fieldName.charAt(0)) + fieldName.substring(1));
			Object operator = getter.invoke(operators);
			return operator == null || operator.toString().trim().isEmpty() ? "=" : operator.toString().trim();
		} catch (NoSuchMethodException ex) {
			return "=";
		} catch (ReflectiveOperationException ex) {
			throw new IllegalStateException(ex);
		}
	}

	static AbstractEntity newInstance(Class<? extends AbstractEntity> type) throws ReflectiveOperationException {
		java.lang.reflect.Constructor<? extends AbstractEntity> constructor = type.getDeclaredConstructor();
		constructor.setAccessible(true);
		return constructor.newInstance();
	}

	/**
	 * The mapped fields of the entity, made accessible; Java-transient and static fields are none.
	 */
	static List<Field> persistentFields(Class<?> type, EntityType<?> entityType) {
		List<String> attributes = new ArrayList<>();
		for (Attribute<?, ?> attribute : entityType.getAttributes()) {
			attributes.add(attribute.getName());
		}
		List<Field> fields = new ArrayList<>();
		for (Class<?> c = type; c != null && c != AbstractEntity.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				int modifiers = field.getModifiers();
				if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && attributes.contains(field.getName())) {
					field.setAccessible(true);
					fields.add(field);
				}
			}
		}
		return fields;
	}

	private static Field fieldOf(Class<?> type, String fieldName) throws NoSuchFieldException {
		for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
			try {
				return c.getDeclaredField(fieldName);
			} catch (NoSuchFieldException ex) {
				// look in the superclass
			}
		}
		throw new NoSuchFieldException(type.getSimpleName() + "." + fieldName);
	}

	/**
	 * The value in the type of the field: dates given as text (dd/MM/yyyy), numbers given as
	 * text or as another kind of number, enums given by name or ordinal.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	static Object convert(Object value, Class<?> type) {
		if (value == null || type.isInstance(value)) {
			return value;
		}
		if (Date.class.isAssignableFrom(type)) {
			Date date = value instanceof Date ? (Date) value : DateUtil.toUtilDate(value.toString());
			if (date == null) {
				throw new IllegalArgumentException("Not a date: " + value);
			}
			return java.sql.Date.class.equals(type) ? new java.sql.Date(date.getTime()) : date;
		}
		String text = value.toString().trim();
		if (type == int.class || type == Integer.class) {
			return value instanceof Number ? ((Number) value).intValue() : Integer.valueOf(text);
		}
		if (type == long.class || type == Long.class) {
			return value instanceof Number ? ((Number) value).longValue() : Long.valueOf(text);
		}
		if (type == double.class || type == Double.class) {
			return value instanceof Number ? ((Number) value).doubleValue() : Double.valueOf(text);
		}
		if (type == float.class || type == Float.class) {
			return value instanceof Number ? ((Number) value).floatValue() : Float.valueOf(text);
		}
		if (type == short.class || type == Short.class) {
			return value instanceof Number ? ((Number) value).shortValue() : Short.valueOf(text);
		}
		if (type == boolean.class || type == Boolean.class) {
			return Boolean.valueOf(text);
		}
		if (type == java.math.BigDecimal.class) {
			return new java.math.BigDecimal(text);
		}
		if (type.isEnum()) {
			return value instanceof Number ? type.getEnumConstants()[((Number) value).intValue()] : Enum.valueOf((Class<Enum>) type, text);
		}
		if (type == String.class) {
			return text;
		}
		return value;
	}
}
