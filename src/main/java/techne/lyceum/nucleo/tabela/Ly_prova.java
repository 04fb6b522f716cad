/*
 * Maps one row of the LY_PROVA table onto getter and setter pairs that keep their values in the
 * inherited Entidade store under lowercase keys, not in fields of this class. Because the JPA
 * annotations sit on the getters, the persistence provider uses property access and reads and
 * writes each column through these accessors. Five getters marked @Id make up a composite key that
 * @IdClass ties to Ly_provaId, and getPK copies their current values into a new instance of that
 * class. The Bean Validation annotations repeat the column limits so that a validator can reject
 * missing or oversized values.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

/**
 * Prova.
 * 
 */
@Entity
@IdClass( Ly_provaId.class )
@Table( name = "LY_PROVA" )
public class Ly_prova extends Entidade implements Serializable {
  /**
   * Fixed at 1 so that serialized instances keep matching this class until someone changes the
   * number on purpose.
   */
  private static final long serialVersionUID = 1L;

  @Id
  @Column( name = "DISCIPLINA", nullable = false, length = 20 )
  @NotNull
  @Size( max = 20, message = "deve ter no máximo {max} caracteres" )
  public String getDisciplina() {
    // Each getter and its setter must use the same key string, here "disciplina"; with a mismatch
    // the setter stores under one key and the getter reads another.
    return super.getString( "disciplina" );
  }

  public void setDisciplina( final String disciplina ) {
    super.put( "disciplina", disciplina );
  }

  @Id
  @Column( name = "TURMA", nullable = false, length = 20 )
  @NotNull
  @Size( max = 20, message = "deve ter no máximo {max} caracteres" )
  public String getTurma() {
    return super.getString( "turma" );
  }

  public void setTurma( final String turma ) {
    super.put( "turma", turma );
  }

  @Id
  @Column( name = "ANO", nullable = false, precision = 4, scale = 0 )
  @NotNull
  @Digits( integer = 4, fraction = 0 )
  public Short getAno() {
    return super.getShort( "ano" );
  }

  public void setAno( final Short ano ) {
    super.put( "ano", ano );
  }

  @Id
  @Column( name = "SEMESTRE", nullable = false, precision = 2, scale = 0 )
  @NotNull
  @Digits( integer = 2, fraction = 0 )
  public Byte getSemestre() {
    return super.getByte( "semestre" );
  }

  public void setSemestre( final Byte semestre ) {
    super.put( "semestre", semestre );
  }

  /**
   * PROVA is the last of the five key columns and holds at most 10 characters, against 20 for
   * DISCIPLINA and TURMA.
   */
  @Id
  @Column( name = "PROVA", nullable = false, length = 10 )
  @NotNull
  @Size( max = 10, message = "deve ter no máximo {max} caracteres" )
  public String getProva() {
    return super.getString( "prova" );
  }

  public void setProva( final String prova ) {
    super.put( "prova", prova );
  }

  @Column( name = "NOME", nullable = false, length = 500 )
  @NotNull
  @Size( max = 500, message = "deve ter no máximo {max} caracteres" )
  public String getNome() {
    return super.getString( "nome" );
  }

  public void setNome( final String nome ) {
    super.put( "nome", nome );
  }

  /**
   * None of the Date properties carries a validation constraint, so null passes validation for all
   * of them.
   */
  @Column( name = "DT_DIVULGACAO", length = 23 )
  public Date getDt_divulgacao() {
    return super.getDate( "dt_divulgacao" );
  }

  public void setDt_divulgacao( final Date dt_divulgacao ) {
    super.put( "dt_divulgacao", dt_divulgacao );
  }

  @Column( name = "DT_PROVA", length = 23 )
  public Date getDt_prova() {
    return super.getDate( "dt_prova" );
  }

  public void setDt_prova( final Date dt_prova ) {
    super.put( "dt_prova", dt_prova );
  }

  @Column( name = "DT_MAX_REVISAO", length = 23 )
  public Date getDt_max_revisao() {
    return super.getDate( "dt_max_revisao" );
  }

  public void setDt_max_revisao( final Date dt_max_revisao ) {
    super.put( "dt_max_revisao", dt_max_revisao );
  }

  @Column( name = "CLASSIFICACAO", length = 20 )
  @Size( max = 20, message = "deve ter no máximo {max} caracteres" )
  public String getClassificacao() {
    return super.getString( "classificacao" );
  }

  public void setClassificacao( final String classificacao ) {
    super.put( "classificacao", classificacao );
  }

  @Column( name = "E_OFICIAL", length = 1 )
  @Size( max = 1, message = "deve ter no máximo {max} caracteres" )
  public String getE_oficial() {
    return super.getString( "e_oficial" );
  }

  public void setE_oficial( final String e_oficial ) {
    super.put( "e_oficial", e_oficial );
  }

  /**
   * FORMULA is stored as free text of up to 500 characters, and nothing in this class parses or
   * checks its contents.
   */
  @Column( name = "FORMULA", length = 500 )
  @Size( max = 500, message = "deve ter no máximo {max} caracteres" )
  public String getFormula() {
    return super.getString( "formula" );
  }

  public void setFormula( final String formula ) {
    super.put( "formula", formula );
  }

  /**
   * ORDEM is a required integer of at most three digits: 999 passes, 1000 fails validation.
   */
  @Column( name = "ORDEM", nullable = false, precision = 3, scale = 0 )
  @NotNull
  @Digits( integer = 3, fraction = 0 )
  public Short getOrdem() {
    return super.getShort( "ordem" );
  }

  public void setOrdem( final Short ordem ) {
    super.put( "ordem", ordem );
  }

  /**
   * SUBPERIODO has the same two-digit limit as SEMESTRE but may be null.
   */
  @Column( name = "SUBPERIODO", precision = 2, scale = 0 )
  @Digits( integer = 2, fraction = 0 )
  public Byte getSubperiodo() {
    return super.getByte( "subperiodo" );
  }

  public void setSubperiodo( final Byte subperiodo ) {
    super.put( "subperiodo", subperiodo );
  }

  @Column( name = "ON_LINE", nullable = false, length = 1 )
  @NotNull
  @Size( max = 1, message = "deve ter no máximo {max} caracteres" )
  public String getOn_line() {
    return super.getString( "on_line" );
  }

  public void setOn_line( final String on_line ) {
    super.put( "on_line", on_line );
  }

  @Column( name = "NUM_FUNC", precision = 15, scale = 0 )
  @Digits( integer = 15, fraction = 0 )
  public Long getNum_func() {
    return super.getLong( "num_func" );
  }

  public void setNum_func( final Long num_func ) {
    super.put( "num_func", num_func );
  }

  @Column( name = "DT_INICIO", length = 23 )
  public Date getDt_inicio() {
    return super.getDate( "dt_inicio" );
  }

  public void setDt_inicio( final Date dt_inicio ) {
    super.put( "dt_inicio", dt_inicio );
  }

  @Column( name = "DT_LIMITE", length = 23 )
  public Date getDt_limite() {
    return super.getDate( "dt_limite" );
  }

  public void setDt_limite( final Date dt_limite ) {
    super.put( "dt_limite", dt_limite );
  }

  @Column( name = "COMPLEMENTO", length = 50 )
  @Size( max = 50, message = "deve ter no máximo {max} caracteres" )
  public String getComplemento() {
    return super.getString( "complemento" );
  }

  public void setComplemento( final String complemento ) {
    super.put( "complemento", complemento );
  }

  /**
   * Required single-character column with the same null and length rules as ON_LINE.
   */
  @Column( name = "PODE_ALTERAR_FORMULA", nullable = false, length = 1 )
  @NotNull
  @Size( max = 1, message = "deve ter no máximo {max} caracteres" )
  public String getPode_alterar_formula() {
    return super.getString( "pode_alterar_formula" );
  }

  public void setPode_alterar_formula( final String pode_alterar_formula ) {
    super.put( "pode_alterar_formula", pode_alterar_formula );
  }

  /**
   * NOTA_MAX is kept as text of up to 15 characters, not as a number, so no numeric range or
   * format is checked here.
   */
  @Column( name = "NOTA_MAX", length = 15 )
  @Size( max = 15, message = "deve ter no máximo {max} caracteres" )
  public String getNota_max() {
    return super.getString( "nota_max" );
  }

  public void setNota_max( final String nota_max ) {
    super.put( "nota_max", nota_max );
  }

  @Column( name = "RESULT_NULO", length = 1 )
  @Size( max = 1, message = "deve ter no máximo {max} caracteres" )
  public String getResult_nulo() {
    return super.getString( "result_nulo" );
  }

  public void setResult_nulo( final String result_nulo ) {
    super.put( "result_nulo", result_nulo );
  }

  /**
   * E_RECUPERACAO and E_PROVA_BASE_REC below are required one-character columns with the same
   * rules as ON_LINE.
   */
  @Column( name = "E_RECUPERACAO", nullable = false, length = 1 )
  @NotNull
  @Size( max = 1, message = "deve ter no máximo {max} caracteres" )
  public String getE_recuperacao() {
    return super.getString( "e_recuperacao" );
  }

  public void setE_recuperacao( final String e_recuperacao ) {
    super.put( "e_recuperacao", e_recuperacao );
  }

  /**
   * Text like NOTA_MAX, with the same 15-character limit and no numeric check.
   */
  @Column( name = "NOTA_BASE_REC", length = 15 )
  @Size( max = 15, message = "deve ter no máximo {max} caracteres" )
  public String getNota_base_rec() {
    return super.getString( "nota_base_rec" );
  }

  public void setNota_base_rec( final String nota_base_rec ) {
    super.put( "nota_base_rec", nota_base_rec );
  }

  @Column( name = "E_PROVA_BASE_REC", nullable = false, length = 1 )
  @NotNull
  @Size( max = 1, message = "deve ter no máximo {max} caracteres" )
  public String getE_prova_base_rec() {
    return super.getString( "e_prova_base_rec" );
  }

  public void setE_prova_base_rec( final String e_prova_base_rec ) {
    super.put( "e_prova_base_rec", e_prova_base_rec );
  }

  /**
   * Has the same 10-character limit as the PROVA key column.
   */
  @Column( name = "PROVA_BASE_RECUPERACAO", length = 10 )
  @Size( max = 10, message = "deve ter no máximo {max} caracteres" )
  public String getProva_base_recuperacao() {
    return super.getString( "prova_base_recuperacao" );
  }

  public void setProva_base_recuperacao( final String prova_base_recuperacao ) {
    super.put( "prova_base_recuperacao", prova_base_recuperacao );
  }

  @Column( name = "SUBDISCIPLINA", length = 20 )
  @Size( max = 20, message = "deve ter no máximo {max} caracteres" )
  public String getSubdisciplina() {
    return super.getString( "subdisciplina" );
  }

  public void setSubdisciplina( final String subdisciplina ) {
    super.put( "subdisciplina", subdisciplina );
  }

  /**
   * Another nullable Date with no validation constraint, like DT_DIVULGACAO.
   */
  @Column( name = "DATA_DIVULGACAO_AOL", length = 23 )
  public Date getData_divulgacao_aol() {
    return super.getDate( "data_divulgacao_aol" );
  }

  public void setData_divulgacao_aol( final Date data_divulgacao_aol ) {
    super.put( "data_divulgacao_aol", data_divulgacao_aol );
  }

  /**
   * SIMULADO and TRABALHO below are optional one-character columns; null, empty and one character
   * all pass.
   */
  @Column( name = "SIMULADO", length = 1 )
  @Size( max = 1, message = "deve ter no máximo {max} caracteres" )
  public String getSimulado() {
    return super.getString( "simulado" );
  }

  public void setSimulado( final String simulado ) {
    super.put( "simulado", simulado );
  }

  @Column( name = "TRABALHO", length = 1 )
  @Size( max = 1, message = "deve ter no máximo {max} caracteres" )
  public String getTrabalho() {
    return super.getString( "trabalho" );
  }

  public void setTrabalho( final String trabalho ) {
    super.put( "trabalho", trabalho );
  }

  /**
   * Optional text of up to 500 characters, the same limit as NOME and FORMULA.
   */
  @Column( name = "LOCAL_TRABALHO", length = 500 )
  @Size( max = 500, message = "deve ter no máximo {max} caracteres" )
  public String getLocal_trabalho() {
    return super.getString( "local_trabalho" );
  }

  public void setLocal_trabalho( final String local_trabalho ) {
    super.put( "local_trabalho", local_trabalho );
  }

  /**
   * FL_FIELD_01 through FL_FIELD_10 are mapped the same way: nullable text of up to 2000
   * characters each, stored under keys that match their property names.
   */
  @Column( name = "FL_FIELD_01", length = 2000 )
  @Size( max = 2000, message = "deve ter no máximo {max} caracteres" )
  public String getFl_field_01() {
    return super.getString( "fl_field_01" );
  }

  public void setFl_field_01( final String fl_field_01 ) {
    super.put( "fl_field_01", fl_field_01 );
  }

  @Column( name = "FL_FIELD_02", length = 2000 )
  @Size( max = 2000, message = "deve ter no máximo {max} caracteres" )
  public String getFl_field_02() {
    return super.getString( "fl_field_02" );
  }

  public void setFl_field_02( final String fl_field_02 ) {
    super.put( "fl_field_02", fl_field_02 );
  }

  @Column( name = "FL_FIELD_03", length = 2000 )
  @Size( max = 2000, message = "deve ter no máximo {max} caracteres" )
  public String getFl_field_03() {
    return super.getString( "fl_field_03" );
  }

  public void setFl_field_03( final String fl_field_03 ) {
    super.put( "fl_field_03", fl_field_03 );
  }

  @Column( name = "FL_FIELD_04", length = 2000 )
  @Size( max = 2000, message = "deve ter no máximo {max} caracteres" )
  public String getFl_field_04() {
    return super.getString( "fl_field_04" );
  }

  public void setFl_field_04( final String fl_field_04 ) {
    super.put( "fl_field_04", fl_field_04 );
  }

  @Column( name = "FL_FIELD_05", length = 2000 )
  @Size( max = 2000, message = "deve ter no máximo {max} caracteres" )
  public String getFl_field_05() {
    return super.getString( "fl_field_05" );
  }

  public void setFl_field_05( final String fl_field_05 ) {
    super.put( "fl_field_05", fl_field_05 );
  }

  @Column( name = "FL_FIELD_06", length = 2000 )
  @Size( max = 2000, message = "deve ter no máximo {max} caracteres" )
  public String getFl_field_06() {
    return super.getString( "fl_field_06" );
  }

  public void setFl_field_06( final String fl_field_06 ) {
    super.put( "fl_field_06", fl_field_06 );
  }

  @Column( name = "FL_FIELD_07", length = 2000 )
  @Size( max = 2000, message = "deve ter no máximo {max} caracteres" )
  public String getFl_field_07() {
    return super.getString( "fl_field_07" );
  }

  public void setFl_field_07( final String fl_field_07 ) {
    super.put( "fl_field_07", fl_field_07 );
  }

  @Column( name = "FL_FIELD_08", length = 2000 )
  @Size( max = 2000, message = "deve ter no máximo {max} caracteres" )
  public String getFl_field_08() {
    return super.getString( "fl_field_08" );
  }

  public void setFl_field_08( final String fl_field_08 ) {
    super.put( "fl_field_08", fl_field_08 );
  }

  @Column( name = "FL_FIELD_09", length = 2000 )
  @Size( max = 2000, message = "deve ter no máximo {max} caracteres" )
  public String getFl_field_09() {
    return super.getString( "fl_field_09" );
  }

  public void setFl_field_09( final String fl_field_09 ) {
    super.put( "fl_field_09", fl_field_09 );
  }

  @Column( name = "FL_FIELD_10", length = 2000 )
  @Size( max = 2000, message = "deve ter no máximo {max} caracteres" )
  public String getFl_field_10() {
    return super.getString( "fl_field_10" );
  }

  public void setFl_field_10( final String fl_field_10 ) {
    super.put( "fl_field_10", fl_field_10 );
  }

  @Transient
  @Override
  public Serializable getPK() {
    // Builds a fresh key on every call from the current values, so setters called later on this
    // entity do not change a key that was already returned.
    final Ly_provaId pk = new Ly_provaId();
    pk.setDisciplina( getDisciplina() );
    pk.setTurma( getTurma() );
    pk.setAno( getAno() );
    pk.setSemestre( getSemestre() );
    pk.setProva( getProva() );
    // Two entities with equal key values give ids that are equal under Ly_provaId.equals, for
    // example ("MAT1", "A", 2024, 1, "P1") on both.
    return pk;
  }
}
