/*
 * Maps one row of the LY_DISCIPLINA_TURMA_ORIG_AUX table to a JPA entity whose values live in the
 * inherited Entidade store rather than in fields. Each setter puts a value under a lowercase key,
 * and the matching getter reads it back under that same key, so the two key strings must stay
 * identical. Annotations on the getters give the column mapping and the Bean Validation limits
 * checked before persisting. The single key is the database-generated id, which getPK hands back
 * as the entity's identity.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@Table(name = "LY_DISCIPLINA_TURMA_ORIG_AUX")
public class Ly_disciplina_turma_orig_aux extends Entidade implements Serializable {
  private static final long serialVersionUID = 1L;

  @Id
  @GeneratedValue (strategy = GenerationType.IDENTITY)
  @Column(name = "ID", nullable = false, precision = 15)
  @Digits(integer = 15, fraction = 0)
  public Long getId() {
    return super.getLong("id");
  }

  public void setId(Long id) {
    super.put("id", id);
  }


  @Column(name = "ANO", nullable = false, precision = 4)
  @NotNull
  @Digits(integer = 4, fraction = 0)
  public Short getAno() {
    return super.getShort ("ano");
  }
  public void setAno(Short ano) {
    super.put ("ano", ano);
  }


  @Column(name = "PERIODO", nullable = false, precision = 2)
  @NotNull
  @Digits(integer = 2, fraction = 0)
  public Byte getPeriodo() {
    return super.getByte ("periodo");
  }
  public void setPeriodo(Byte periodo) {
    super.put ("periodo", periodo);
  }


  @Column(name = "CURSO", length = 20)
  @Size(max = 20, message = "deve ter no máximo {max} caracteres")
  public String getCurso() {
    return super.getString ("curso");
  }
  public void setCurso(String curso) {
    super.put ("curso", curso);
  }


  @Column(name = "TURNO", length = 20)
  @Size(max = 20, message = "deve ter no máximo {max} caracteres")
  public String getTurno() {
    return super.getString ("turno");
  }
  public void setTurno(String turno) {
    super.put ("turno", turno);
  }


  @Column(name = "CURRICULO", length = 20)
  @Size(max = 20, message = "deve ter no máximo {max} caracteres")
  public String getCurriculo() {
    return super.getString ("curriculo");
  }
  public void setCurriculo(String curriculo) {
    super.put ("curriculo", curriculo);
  }


  /**
   * Three digits are allowed against a Short range reaching 32767, so 999 passes and 1000 is
   * rejected by validation.
   */
  @Column(name = "SERIE", precision = 3)
  @Digits(integer = 3, fraction = 0)
  public Short getSerie() {
    return super.getShort ("serie");
  }
  public void setSerie(Short serie) {
    super.put ("serie", serie);
  }


  /**
   * The {max} placeholder in the message is replaced by the constraint's max, so a 21-character
   * value reports a limit of 20.
   */
  @Column(name = "GRUPO_DISC", length = 20)
  @Size(max = 20, message = "deve ter no máximo {max} caracteres")
  public String getGrupo_disc() {
    return super.getString ("grupo_disc");
  }
  public void setGrupo_disc(String grupo_disc) {
    super.put ("grupo_disc", grupo_disc);
  }


  @Column(name = "DISCIPLINA", length = 20)
  @Size(max = 20, message = "deve ter no máximo {max} caracteres")
  public String getDisciplina() {
    return super.getString ("disciplina");
  }
  public void setDisciplina(String disciplina) {
    super.put ("disciplina", disciplina);
  }


  @Column(name = "NUM_OFERTAS", nullable = false, precision = 10)
  @NotNull
  @Digits(integer = 10, fraction = 0)
  public Long getNum_ofertas() {
    return super.getLong ("num_ofertas");
  }
  public void setNum_ofertas(Long num_ofertas) {
    super.put ("num_ofertas", num_ofertas);
  }


  /**
   * length 23 only describes the column width; the Date is stored here as given, with no
   * truncation in this accessor.
   */
  @Column(name = "STAMP_ATUALIZACAO", nullable = false, length = 23)
  @NotNull
  public Date getStamp_atualizacao() {
    return super.getDate ("stamp_atualizacao");
  }
  public void setStamp_atualizacao(Date stamp_atualizacao) {
    super.put ("stamp_atualizacao", stamp_atualizacao);
  }


  /**
   * Returns the id itself as the key, so the entity only has a usable key after setId or the
   * insert has supplied one.
   */
  @Override
  @Transient
  public Serializable getPK() {
    return getId();
  }
}
