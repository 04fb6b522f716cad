/*
 * Maps a row of LY_DISCIPLINAS_DISPENSADAS through the inherited Entidade key-value store, with
 * getters carrying the column and validation rules. The key is composite: only aluno and
 * disciplina are marked @Id, and @IdClass ties them to Ly_disciplinas_dispensadasId, which getPK
 * builds from the current values. Ano, periodo, nota_final, perc_presenca and instituicao are
 * required non-key columns.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;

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
@IdClass(Ly_disciplinas_dispensadasId.class)
@Table(name = "LY_DISCIPLINAS_DISPENSADAS")
public class Ly_disciplinas_dispensadas extends Entidade implements Serializable {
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


  @Column(name = "ANO", nullable = false, precision = 4)
  @NotNull
  @Digits(integer = 4, fraction = 0)
  public Short getAno() {
    return super.getShort("ano");
  }

  public void setAno(Short ano) {
    super.put("ano", ano);
  }


  @Column(name = "PERIODO", nullable = false, precision = 2)
  @NotNull
  @Digits(integer = 2, fraction = 0)
  public Byte getPeriodo() {
    return super.getByte("periodo");
  }

  public void setPeriodo(Byte periodo) {
    super.put("periodo", periodo);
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


  /**
   * nota_final is kept as text of up to 15 characters, not as a number.
   */
  @Column(name = "NOTA_FINAL", nullable = false, length = 15)
  @NotNull
  @Size(max = 15, message = "deve ter no máximo {max} caracteres")
  public String getNota_final() {
    return super.getString("nota_final");
  }

  public void setNota_final(String nota_final) {
    super.put("nota_final", nota_final);
  }


  @Column(name = "PERC_PRESENCA", nullable = false, precision = 5, scale = 4)
  @NotNull
  @Digits(integer = 5, fraction = 4)
  public BigDecimal getPerc_presenca() {
    return super.getBigDecimal("perc_presenca");
  }

  public void setPerc_presenca(BigDecimal perc_presenca) {
    super.put("perc_presenca", ((perc_presenca == null) ? null : perc_presenca.setScale(4, RoundingMode.HALF_UP)));
  }


  @Column(name = "INSTITUICAO", nullable = false, length = 20)
  @NotNull
  @Size(max = 20, message = "deve ter no máximo {max} caracteres")
  public String getInstituicao() {
    return super.getString("instituicao");
  }

  public void setInstituicao(String instituicao) {
    super.put("instituicao", instituicao);
  }


  /**
   * A new key object is built on every call from the values at that moment, so later setter calls
   * do not change a key already returned, while equal values still give equal keys.
   */
  @Override
  @Transient
  public Serializable getPK() {
    Ly_disciplinas_dispensadasId pk = new Ly_disciplinas_dispensadasId();

    pk.setAluno(getAluno());
    pk.setDisciplina(getDisciplina());

    return pk;
  }
}
