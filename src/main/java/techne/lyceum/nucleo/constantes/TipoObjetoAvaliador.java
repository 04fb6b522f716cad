/*
 * Lists the object kinds that an assessment can be given to, as upper-case identifier strings. No
 * validation method is defined here, so callers compare values directly.
 */
package techne.lyceum.nucleo.constantes;

/**
 * Tipos de Objetos para os quais podem ser atríbuidas avalições
 *
 */
public class TipoObjetoAvaliador {
	
	public static final String ALUNO = "ALUNO";
	public static final String CANDIDATO = "CANDIDATO";
	public static final String CONCURSO = "CONCURSO";
	public static final String CURSO = "CURSO";
	public static final String DISCIPLINA = "DISCIPLINA";	
	public static final String DOCENTE = "DOCENTE";	
	public static final String ENQUETE = "ENQUETE";
	public static final String OUTROS = "OUTROS";
	public static final String SUBDISCIPLINA = "SUBDISCIPLINA";
	public static final String TURMA = "TURMA";
	/**
	 * The compound kinds use a hyphen in their values but an underscore in their constant names.
	 */
	public static final String TURMA_ALUNO = "TURMA-ALUNO";
	public static final String TURMA_DOCENTE = "TURMA-DOCENTE";
	public static final String TURMA_SUBDISCIPLINA = "TURMA-SUBDISCIPLINA";
	public static final String UNIDADE = "UNIDADE";
}
