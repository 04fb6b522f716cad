/*
 * Gathers public string constants, each a fixed label such as "Estado civil" or "CentroCusto", so
 * callers can refer to a constant instead of repeating the literal. The class has no state and no
 * methods.
 */
package techne.lyceum.nucleo.tabela;

public class TabelaLyceum
{
  /**
   * The values are exact strings that mix spaces, underscores, hyphens and accented letters. Any
   * code comparing against them with equals must use the identical spelling and case, so editing a
   * value breaks matches with the old text.
   */
  public static final String ESTADO_CIVIL = "Estado civil";
  public static final String GRANDE_AREA = "Grande Área";
  public static final String NECESSIDADE_ESPECIAL_EB = "Necessidade Espec-EB";
  public static final String NECESSIDADE_ESPECIAL = "Necessidade Especial";
  public static final String COR_RACA = "Cor_Raca";
  public static final String TIPO_ALUNO = "TipoAluno";
  public static final String REGIME_TRABALHO = "Regime_Trabalho";
  public static final String ORGAO_RG = "ORGAO RG";
  public static final String RAMO_EMPRESA = "RamoEmpresa";
  public static final String IDIOMA = "Idioma";
  public static final String PROFISSAO = "Profissao";
  public static final String LOCAL_CC = "LocalCC";
  public static final String CENTRO_CUSTO = "CentroCusto";
  public static final String NATUREZA = "Natureza";
  /**
   * Several values contain non-ASCII letters (ó, ç, ã), so the source and any storage must keep
   * that encoding for the values to compare equal.
   */
  public static final String MOTIVO_OCORRENCIA = "Motivo Ocorrência";
  public static final String FORMACAO = "Formação";
  public static final String ESPECIALIZACAO = "Especialização";
  public static final String CLASSIFICACAO_ALUNO = "ClassificaçãoAluno";
  public static final String MOTIVO_CANCELAMENTO_SERVICO = "MotivoCancelServ";
  public static final String AREA_PROFISSIONAL = "Area_Profissional";
  public static final String ENTIDADE = "Entidade";
  public static final String LOCAL_CHEQUE = "LocalCheque";
  public static final String MOVIMENTACAO_CHEQUE = "MovimentacaoCheque";
  public static final String TURNOS_URANIA = "TurnosUrania";
  public static final String CREDO = "Credo";
  public static final String PROCESSO_DOCUMENTO = "ProcessoDocumento";
  public static final String STATUS_DOCUMENTO = "StatusDocumento";
  public static final String INDICACAO = "Indicacao";
  public static final String CLASSIFICACAO_TURMA = "ClassificTurma";
  public static final String TIPO_AULA = "Tipo Aula";
  public static final String CARTA_COBRANCA = "CartaCobrança";
  public static final String AREA_CONHECIMENTO_INEP = "INEPAreaConhecimento";
  public static final String NIVEL_CARGO_TRABALHO = "NivelCargoTrabalho";
}
