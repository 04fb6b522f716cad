/*
 * Maps table LY_NOTA_OBS_HISTMATR as a JPA entity whose values live in the inherited Entidade
 * store under lowercase keys. Its six @Id properties mirror the key columns of LY_NOTA_HISTMATR,
 * and the only non-key column is observacao. getPK copies the key into a Ly_nota_obs_histmatrId.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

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

@Entity
@IdClass(Ly_nota_obs_histmatrId.class)
@Table(name = "LY_NOTA_OBS_HISTMATR")
public class Ly_nota_obs_histmatr extends Entidade implements Serializable {

  private static final long serialVersionUID = 1L;

  @Id
  @Column(name = "ALUNO", nullable = false, length = 20)
  @NotNull
  @Size(max = 20, message = "deve ter no máximo {max} caracteres")
  public String getAluno() {
    return super.getString("aluno");
  }

  public void setAluno(String aluno) {
    super.put("aluno", aluno);
  }

  /**
   * Three integer digits cap ordem at 999.
   */
  @Id
  @Column(name = "ORDEM", nullable = false, precision = 3, scale = 0)
  @NotNull
  @Digits(integer = 3, fraction = 0)
  public Short getOrdem() {
    return super.getShort("ordem");
  }

  public void setOrdem(Short ordem) {
    super.put("ordem", ordem);
  }

  @Id
  @Column(name = "ANO", nullable = false, precision = 4, scale = 0)
  @NotNull
  @Digits(integer = 4, fraction = 0)
  public Short getAno() {
    return super.getShort("ano");
  }

  public void setAno(Short ano) {
    super.put("ano", ano);
  }

  @Id
  @Column(name = "SEMESTRE", nullable = false, precision = 2, scale = 0)
  @NotNull
  @Digits(integer = 2, fraction = 0)
  public Byte getSemestre() {
    return super.getByte("semestre");
  }

  public void setSemestre(Byte semestre) {
    super.put("semestre", semestre);
  }

  @Id
  @Column(name = "DISCIPLINA", nullable = false, length = 20)
  @NotNull
  @Size(max = 20, message = "deve ter no máximo {max} caracteres")
  public String getDisciplina() {
    return super.getString("disciplina");
  }

  public void setDisciplina(String disciplina) {
    super.put("disciplina", disciplina);
  }

  @Id
  @Column(name = "NOTA_ID", nullable = false, length = 10)
  @NotNull
  @Size(max = 10, message = "deve ter no máximo {max} caracteres")
  public String getNota_id() {
    return super.getString("nota_id");
  }

  public void setNota_id(String nota_id) {
    super.put("nota_id", nota_id);
  }

  @Column(name = "OBSERVACAO", length = 2147483647)
  @Size(max = 2147483647, message = "deve ter no máximo {max} caracteres")
  public String getObservacao() {
    return super.getString("observacao");
  }

  public void setObservacao(String observacao) {
    super.put("observacao", observacao);
  }

  @Transient
  public Serializable getPK() {
    Ly_nota_obs_histmatrId pk = new Ly_nota_obs_histmatrId();
    pk.setAluno(getAluno());
    pk.setOrdem(getOrdem());
    pk.setAno(getAno());
    pk.setSemestre(getSemestre());
    pk.setDisciplina(getDisciplina());
    pk.setNota_id(getNota_id());
    return pk;
  }
}
