/*
 * Holds situation labels for a student's enrollment in a curriculum and validates texts against
 * them. It also maps an enrollment-closing motive to one of these labels: the mapping first defers
 * to MotivoEncerramento.ehValido, then translates each known motive by a case-insensitive match.
 */
package techne.lyceum.nucleo.constantes;

import techne.lyceum.nucleo.modelo.MotivoEncerramento;

public class SituacaoMatriculaGrade {
	
	public static final String MATRICULADO = "Matriculado";
	public static final String APROVADO = "Aprovado";
	public static final String CANCELADO = "Cancelado";
	public static final String CONCLUIDO = "Concluido";
	public static final String DESISTENTE = "Desistente";
	public static final String JUBILADO = "Jubilado";
	public static final String TRANSFERIDO = "Transf.Externamente";
	public static final String TRANSFERIDO_INTERNAMENTE = "Transf.Internamente";
	public static final String TRANCADO = "Trancado";

	public static boolean ehValido(String valor) {

		if (valor == null) return false;
		if (!valor.equalsIgnoreCase(MATRICULADO) &&
			!valor.equalsIgnoreCase(APROVADO) && 
			!valor.equalsIgnoreCase(CANCELADO) &&
			!valor.equalsIgnoreCase(CONCLUIDO) && 
			!valor.equalsIgnoreCase(DESISTENTE) &&
			!valor.equalsIgnoreCase(JUBILADO) &&
			!valor.equalsIgnoreCase(TRANSFERIDO) && 
			!valor.equalsIgnoreCase(TRANSFERIDO_INTERNAMENTE) &&
			!valor.equalsIgnoreCase(TRANCADO)) return false;
		return true;
	}

	/**
	 * For example, Evasao yields Desistente and Titulacao yields Aprovado.
	 */
	public static String converteMotivoEncerramentoParaSituacaoMatriculaGrade(String motivo) {

		// When MotivoEncerramento.ehValido rejects the motive the result is null; the
		// equalsIgnoreCase calls below run only after it accepts.
		if (! MotivoEncerramento.ehValido(motivo)) return null;
		if (motivo.equalsIgnoreCase("Abandono")) return CANCELADO;
		if (motivo.equalsIgnoreCase("Cancelamento")) return CANCELADO;
		if (motivo.equalsIgnoreCase("Conclusao")) return CONCLUIDO;
		if (motivo.equalsIgnoreCase("Evasao")) return DESISTENTE;
		if (motivo.equalsIgnoreCase("Jubilamento")) return JUBILADO;
		// Both transfer spellings map to the external transfer label; no motive yields
		// TRANSFERIDO_INTERNAMENTE or MATRICULADO.
		if (motivo.equalsIgnoreCase("Transferencia")) return TRANSFERIDO;
		if (motivo.equalsIgnoreCase("Transferido")) return TRANSFERIDO;
		if (motivo.equalsIgnoreCase("Titulacao")) return APROVADO;
		if (motivo.equalsIgnoreCase("Outro")) return CANCELADO;
		// Any accepted motive not listed above ends as Cancelado, the same result Outro gets.
		return CANCELADO;
	}

}
