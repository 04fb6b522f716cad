package techne.lyceum.util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.persistence.Column;

/**
 * Utilitário de Reflexão
 */
public class ReflectionUtil {

	private static final Logger logger = Logger.getLogger(ReflectionUtil.class.getName());

	/**
	 * Obtém valor de uma determinada annotation de uma column baseada na classe e
	 * nome da Property. Operação equivalente ao trecho abaixo:
	 * 
	 * Nota* Quando o null é retornado pelo método, se fez necessário verificar se
	 * a coluna(Caso da property ser composta) está sendo null ou se o value é
	 * realmente null, ou seja caso da coluna não ter tamanho max definido ou
	 * similar
	 * 
	 * @Column(length = 33, nullable = true) private String ruppJUnit;
	 * 
	 *                OBS: este método não se aplica á tratar listas, caso de listas
	 *                utilizar então cruzada com outras annotations como OneToMany
	 *                tal como no exemplo: @OneToMany(fetch = FetchType.LAZY, cascade
	 *                = { CascadeType.ALL }, orphanRemoval = true, mappedBy =
	 *                "deKitSigilo")
	 *
	 * @param clazz
	 *            classe relativa ao entitiy que contém a prioperty
	 * @param property
	 *            property relativa a coluna
	 * @param annotation
	 *            annotation que deve ser retirada do column
	 *
	 * @return Retorna o valor da annotation essa por fim
	 */
	public static Object getValueAnnotationColumn(Class clazz, String property, String annotation) {
		Method m = null;
		try {
			// property must name a public no-argument method such as a getter, not a field; if
			// none exists, the stack trace is printed and null returned.
			m = clazz.getMethod(property);
		} catch (NoSuchMethodException | SecurityException e) {
			e.printStackTrace();
		}

		if (m == null) {
			return null;
		}

		// Reads only an annotation placed on the method, not on the field.
		Column coluna = m.getAnnotation(Column.class);

		if (coluna == null) {
			return null;
		} else {
			if (coluna.getClass() == null) {
				return null;
			} else {
				if (coluna.getClass().getMethods() == null) {
					return null;
				} else {
					// These are the methods of the annotation's runtime class, including Column's
					// elements.
					for (Method method : coluna.getClass().getMethods()) {
						// Matches by substring and returns the first hit, so a partial name can
						// hit any element containing it, in the unspecified order of getMethods.
						if (method.getName().contains(annotation)) {
							try {
								return method.invoke(coluna);
							} catch (IllegalAccessException e) {
								logger.log(Level.SEVERE, "Could not determine method: " + method.getName() + "\r\n" + e);
								return null;

							} catch (InvocationTargetException e) {
								logger.log(Level.SEVERE, "Could not determine method: " + method.getName() + "\r\n" + e);
								return null;
							}
						}
					}
				}
			}

		}
		return null;
	}
}
