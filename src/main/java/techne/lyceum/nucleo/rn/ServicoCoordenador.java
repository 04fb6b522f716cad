package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;

/**
 * Coordinator-facing queries: the students a coordinator oversees, and whether a person
 * coordinates a given course.
 */
public interface ServicoCoordenador
{

  /**
   * Metodo que obtem a lista de alunos do coordenador, filtrados por outros
   * parametros
   * 
   * @param pessoa
   * @param curso
   * @param unidadeFisica
   * @param opcaoFiltro
   * @param nomeAluno
   * @return lista de alunos do coordenador
   */
  List<DataMap> listarAlunosDoCoordenador( Long pessoa, String curso, String unidadeFisica, String opcaoFiltro, String nomeAluno );

  /**
   * Metodo que verifica se a pessoa é coordenador de um curso
   * 
   * @param pessoa
   * @param chaveCurso
   * @return se a pessoa é coordenador do curso
   */
  public Boolean ehCoordenadorCurso( Long pessoa, String chaveCurso );
  
}
