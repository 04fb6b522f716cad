/*
 * Maps a single LY_DADOS_HIST row tied one-to-one to an Aluno, holding a required informacao text
 * and an optional obsAluno text. The row's key is not set by hand. On save, Hibernate copies it
 * from the associated aluno, so the aluno must be set before the entity is persisted.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.OneToOne;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

/**
 * Modelo de dados adicionais sobre um {@link Aluno}.
 */
@Entity
@Table(name = "LY_DADOS_HIST")
public class DadosHist implements Serializable
{

  private static final long serialVersionUID = 1L;
  private String codigoAluno;
  private Aluno aluno;
  private String informacao;
  private String obsAluno;

  public DadosHist()
  {
  }

  /**
   * Takes only the aluno and informacao, because INFORMACAO is the one text column declared
   * non-nullable.
   */
  public DadosHist(Aluno aluno, String informacao)
  {
    this.aluno = aluno;
    this.informacao = informacao;
  }

  public DadosHist(Aluno aluno, String informacao, String obsAluno)
  {
    this.aluno = aluno;
    this.informacao = informacao;
    this.obsAluno = obsAluno;
  }

  /**
   * The "foreign" generator takes this key from the identifier of the aluno property on save,
   * which is why neither constructor accepts codigoAluno.
   */
  @GenericGenerator(name = "generator", strategy = "foreign", parameters = {
    @Parameter(name = "property", value = "aluno")})
  @Id
  @GeneratedValue(generator = "generator")
  @Column(name = "ALUNO", unique = true, nullable = false, length = 20)
  public String getCodigoAluno()
  {
    return this.codigoAluno;
  }

  public void setCodigoAluno(String codigoAluno)
  {
    this.codigoAluno = codigoAluno;
  }

  @OneToOne(fetch = FetchType.LAZY)
  @PrimaryKeyJoinColumn
  public Aluno getAluno()
  {
    return this.aluno;
  }

  public void setAluno(Aluno aluno)
  {
    this.aluno = aluno;
  }

  @Column(name = "INFORMACAO", nullable = false, length = 4000)
  public String getInformacao()
  {
    return this.informacao;
  }

  public void setInformacao(String informacao)
  {
    this.informacao = informacao;
  }

  /**
   * Nullable and up to 3000 characters, so the two-argument constructor leaves it null.
   */
  @Column(name = "OBS_ALUNO", length = 3000)
  public String getObsAluno()
  {
    return this.obsAluno;
  }

  public void setObsAluno(String obsAluno)
  {
    this.obsAluno = obsAluno;
  }
}
