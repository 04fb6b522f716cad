/*
 * Maps a row of LY_TRABALHO, keyed by the pair pessoa and ordem, to a JPA entity whose values sit
 * in the inherited Entidade store under each column's lower-case name. The class-level @IdClass
 * makes JPA match the two @Id getters against Ly_trabalhoId, so the names and types of those two
 * properties must stay the same in both classes. getPK copies the two key values into a fresh
 * Ly_trabalhoId for callers that need the key as one object.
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
 * Modelo da entidade LY_TRABALHO
 */
@Entity
@IdClass(Ly_trabalhoId.class)
@Table(name = "LY_TRABALHO")
public class Ly_trabalho extends Entidade implements Serializable {

  private static final long serialVersionUID = 1L;

  public Ly_trabalho() {
    super();
  }

  @Id
  @Column(name = "PESSOA", nullable = false, precision = 10, scale = 0)
  @NotNull
  @Digits(integer = 10, fraction = 0)
  public Long getPessoa() {
    return super.getLong("pessoa");
  }
  public void setPessoa(final Long pessoa) {
    super.put("pessoa", pessoa);
  }

  /**
   * Second key part; because the pair is the table's primary key, each pessoa can use a given
   * ordem only once.
   */
  @Id
  @Column(name = "ORDEM", nullable = false, precision = 10, scale = 0)
  @NotNull
  @Digits(integer = 10, fraction = 0)
  public Long getOrdem() {
    return super.getLong("ordem");
  }
  public void setOrdem(final Long ordem) {
    super.put("ordem", ordem);
  }

  @Column(name = "NOME_EMPRESA", nullable = false, length = 100)
  @NotNull
  @Size(max = 100, message = "deve ter no máximo {max} caracteres")
  public String getNome_empresa() {
    return super.getString("nome_empresa");
  }
  public void setNome_empresa(final String nome_empresa) {
    super.put("nome_empresa", nome_empresa);
  }

  @Column(name = "FUNCAO", length = 100)
  @Size(max = 100, message = "deve ter no máximo {max} caracteres")
  public String getFuncao() {
    return super.getString("funcao");
  }
  public void setFuncao(final String funcao) {
    super.put("funcao", funcao);
  }

  @Column(name = "CARGO", length = 20)
  @Size(max = 20, message = "deve ter no máximo {max} caracteres")
  public String getCargo() {
    return super.getString("cargo");
  }
  public void setCargo(final String cargo) {
    super.put("cargo", cargo);
  }

  @Column(name = "FAIXA_SALARIAL", length = 20)
  @Size(max = 20, message = "deve ter no máximo {max} caracteres")
  public String getFaixa_salarial() {
    return super.getString("faixa_salarial");
  }
  public void setFaixa_salarial(final String faixa_salarial) {
    super.put("faixa_salarial", faixa_salarial);
  }

  @Column(name = "FAIXA_EMPREGADOS", length = 20)
  @Size(max = 20, message = "deve ter no máximo {max} caracteres")
  public String getFaixa_empregados() {
    return super.getString("faixa_empregados");
  }
  public void setFaixa_empregados(final String faixa_empregados) {
    super.put("faixa_empregados", faixa_empregados);
  }

  @Column(name = "ANOS_SERVICO", precision = 3, scale = 0)
  @Digits(integer = 3, fraction = 0)
  public Short getAnos_servico() {
    return super.getShort("anos_servico");
  }
  public void setAnos_servico(final Short anos_servico) {
    super.put("anos_servico", anos_servico);
  }

  @Column(name = "SUPERIOR", length = 100)
  @Size(max = 100, message = "deve ter no máximo {max} caracteres")
  public String getSuperior() {
    return super.getString("superior");
  }
  public void setSuperior(final String superior) {
    super.put("superior", superior);
  }

  /**
   * No validation constraint is set on the date columns, so null is accepted. Length 23 belongs to
   * the mapping only and adds no check in Java.
   */
  @Column(name = "DT_ADMISSAO", length = 23)
  public Date getDt_admissao() {
    return super.getDate("dt_admissao");
  }
  public void setDt_admissao(final Date dt_admissao) {
    super.put("dt_admissao", dt_admissao);
  }

  @Column(name = "DT_DEMISSAO", length = 23)
  public Date getDt_demissao() {
    return super.getDate("dt_demissao");
  }
  public void setDt_demissao(final Date dt_demissao) {
    super.put("dt_demissao", dt_demissao);
  }

  @Column(name = "RAMO", length = 40)
  @Size(max = 40, message = "deve ter no máximo {max} caracteres")
  public String getRamo() {
    return super.getString("ramo");
  }
  public void setRamo(final String ramo) {
    super.put("ramo", ramo);
  }

  /**
   * Same three-digit cap as anos_servico: 999 is the highest value accepted.
   */
  @Column(name = "SUBORDINADOS", precision = 3, scale = 0)
  @Digits(integer = 3, fraction = 0)
  public Short getSubordinados() {
    return super.getShort("subordinados");
  }
  public void setSubordinados(final Short subordinados) {
    super.put("subordinados", subordinados);
  }

  @Column(name = "SETOR", length = 50)
  @Size(max = 50, message = "deve ter no máximo {max} caracteres")
  public String getSetor() {
    return super.getString("setor");
  }
  public void setSetor(final String setor) {
    super.put("setor", setor);
  }

  @Column(name = "CNPJ", length = 19)
  @Size(max = 19, message = "deve ter no máximo {max} caracteres")
  public String getCnpj() {
    return super.getString("cnpj");
  }
  public void setCnpj(final String cnpj) {
    super.put("cnpj", cnpj);
  }

  @Column(name = "NIVEL_CARGO", length = 40)
  @Size(max = 40, message = "deve ter no máximo {max} caracteres")
  public String getNivel_cargo() {
    return super.getString("nivel_cargo");
  }
  public void setNivel_cargo(final String nivel_cargo) {
    super.put("nivel_cargo", nivel_cargo);
  }

  /**
   * Builds a new Ly_trabalhoId on every call, so changing the returned object leaves this entity
   * untouched. Keys compare through Ly_trabalhoId.equals, which looks at both parts.
   */
  @Transient
  public Serializable getPK() {
    Ly_trabalhoId pk = new Ly_trabalhoId();
    pk.setPessoa(getPessoa());
    pk.setOrdem(getOrdem());
    return pk;
  }
}
