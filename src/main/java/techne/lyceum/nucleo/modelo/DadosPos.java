/*
 * Maps a LY_DADOS_POS row tied one-to-one to an Aluno, holding four date-and-time columns and
 * three optional text columns. Its primary key shares the associated Aluno's identifier, which
 * Hibernate copies from the aluno property when the entity is saved. Every column besides the key
 * is nullable, so an instance carrying only its aluno can be persisted.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.OneToOne;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

/**
 * Modelo de dados adicionais sobre um {@link Aluno} no contexto da pós-graduação.
 */
@Entity
@Table(name = "LY_DADOS_POS")
public class DadosPos implements Serializable
{

  private static final long serialVersionUID = 1L;
  private String codigoAluno;
  private Aluno aluno;
  private Date prazoFinal;
  private Date dtFaseCurricular;
  private String observacao;
  private Date dtProtocoloPesq;
  private Date dtAceitePesq;
  private String descricaoPesq;
  private String meioDeDivulgacao;

  public DadosPos()
  {
  }

  /**
   * Sets only the aluno, the one value needed to derive the key, because every other mapped column
   * is nullable.
   */
  public DadosPos(Aluno aluno)
  {
    this.aluno = aluno;
  }

  /**
   * Assigns every field except codigoAluno, which the foreign generator fills from the aluno on
   * save.
   */
  public DadosPos(Aluno aluno, Date prazoFinal, Date dtFaseCurricular, String observacao, Date dtProtocoloPesq,
          Date dtAceitePesq, String descricaoPesq, String meioDeDivulgacao)
  {
    this.aluno = aluno;
    this.prazoFinal = prazoFinal;
    this.dtFaseCurricular = dtFaseCurricular;
    this.observacao = observacao;
    this.dtProtocoloPesq = dtProtocoloPesq;
    this.dtAceitePesq = dtAceitePesq;
    this.descricaoPesq = descricaoPesq;
    this.meioDeDivulgacao = meioDeDivulgacao;
  }

  /**
   * The "foreign" strategy reads the identifier of the aluno property, so saving with aluno unset
   * leaves this generator no value to copy.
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

  /**
   * TemporalType.TIMESTAMP keeps both the date and the time of day, and the same mapping applies
   * to the other three Date columns.
   */
  @Temporal(TemporalType.TIMESTAMP)
  @Column(name = "PRAZO_FINAL", length = 23)
  public Date getPrazoFinal()
  {
    return this.prazoFinal;
  }

  public void setPrazoFinal(Date prazoFinal)
  {
    this.prazoFinal = prazoFinal;
  }

  @Temporal(TemporalType.TIMESTAMP)
  @Column(name = "DT_FASE_CURRICULAR", length = 23)
  public Date getDtFaseCurricular()
  {
    return this.dtFaseCurricular;
  }

  public void setDtFaseCurricular(Date dtFaseCurricular)
  {
    this.dtFaseCurricular = dtFaseCurricular;
  }

  /**
   * Up to 2000 characters and nullable, the same as DESCRICAO_PESQ.
   */
  @Column(name = "OBSERVACAO", length = 2000)
  public String getObservacao()
  {
    return this.observacao;
  }

  public void setObservacao(String observacao)
  {
    this.observacao = observacao;
  }

  @Temporal(TemporalType.TIMESTAMP)
  @Column(name = "DT_PROTOCOLO_PESQ", length = 23)
  public Date getDtProtocoloPesq()
  {
    return this.dtProtocoloPesq;
  }

  public void setDtProtocoloPesq(Date dtProtocoloPesq)
  {
    this.dtProtocoloPesq = dtProtocoloPesq;
  }

  @Temporal(TemporalType.TIMESTAMP)
  @Column(name = "DT_ACEITE_PESQ", length = 23)
  public Date getDtAceitePesq()
  {
    return this.dtAceitePesq;
  }

  public void setDtAceitePesq(Date dtAceitePesq)
  {
    this.dtAceitePesq = dtAceitePesq;
  }

  @Column(name = "DESCRICAO_PESQ", length = 2000)
  public String getDescricaoPesq()
  {
    return this.descricaoPesq;
  }

  public void setDescricaoPesq(String descricaoPesq)
  {
    this.descricaoPesq = descricaoPesq;
  }

  /**
   * Limited to 100 characters and nullable.
   */
  @Column(name = "MEIO_DE_DIVULGACAO", length = 100)
  public String getMeioDeDivulgacao()
  {
    return this.meioDeDivulgacao;
  }

  public void setMeioDeDivulgacao(String meioDeDivulgacao)
  {
    this.meioDeDivulgacao = meioDeDivulgacao;
  }
}
