package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;

/**
 * Post-graduate queries keyed by course code or student code. They return DataMap rows or Boolean
 * flags.
 */
public interface ServicoPosGraduacao
{
  List<DataMap> listarProficiencias(String idAluno);
  
  /**
   * faseQualificacao selects the qualification phase, the same parameter used by
   * obterBancaQualificacao.
   */
  List<DataMap> obterQualificacoes(String codigoCurso, Short faseQualificacao);
  
  /**
   * Retorna a banca de qualificacao de acordo com o codigo de curso e numero da fase.
   * @param codigoCurso - Código do Curso
   * @param faseQualificacao - Número da Fase
   * @return Membros da Banca
   */
  List<DataMap> obterBancaQualificacao(String codigoCurso, Short faseQualificacao);
  
  /**
   * Retorna true caso o aluno tenha a monografia aprovada, false caso contrario
   * @param codigoAluno - Código do Aluno
   * @return true || false
   */
  Boolean verificaDefesaTeseAprovada(String codigoAluno);
  
  /**
   * Retorna a situacao do aluno
   * @param codigoAluno - Código do Aluno
   */
  String situacaoAluno(String codigoAluno);
  
  Boolean permiteModPos(String codAluno);
  
  Boolean urlTCC(String codAluno);
  
}
