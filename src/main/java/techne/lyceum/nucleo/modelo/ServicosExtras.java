/*
 * Maps one row of LY_SERVICOS_EXTRAS as a JPA entity keyed by the composite ServicosExtrasId. Each
 * row links an Aluno to a ServicoSecretaria and holds a quantity, a unit cost, a start and
 * optional end month and year, and inclusion, change and cancel records. Mapping annotations sit
 * on the getters, so the provider reads and writes state through these accessors. The ALUNO and
 * SERVICO columns belong to the id, and the two associations reuse them read-only, so the key
 * object decides what is stored and the associations only expose the rows those codes point to.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "LY_SERVICOS_EXTRAS")
public class ServicosExtras implements Serializable {

   private static final long serialVersionUID = 1L;
   /**
    * Composite key; its aluno and servico codes are the only values written to the ALUNO and
    * SERVICO columns.
    */
   private ServicosExtrasId id;
   private Aluno aluno;
   private ServicoSecretaria servicoSecretaria;
   private Short quantidade;
   private BigDecimal custoUnitario;
   /**
    * The required MESINI and ANOINI columns use primitive fields, which hold 0 rather than null if
    * never set, while the optional end month and year use wrapper types so they can stay null.
    */
   private byte mesini;
   private Byte mesfim;
   private short anoini;
   private Short anofim;
   private Date dataInclusao;
   private Date dataAlt;
   private Date dataCancel;
   private String motivoCancel;

   public ServicosExtras() {
   }

   /**
    * Fills only the key, both associations and the not-null start month and year; every optional
    * column stays null.
    */
   public ServicosExtras(ServicosExtrasId id, Aluno aluno,
           ServicoSecretaria servicoSecretaria, byte mesini, short anoini) {
      this.id = id;
      this.aluno = aluno;
      this.servicoSecretaria = servicoSecretaria;
      this.mesini = mesini;
      this.anoini = anoini;
   }

   public ServicosExtras(ServicosExtrasId id, Aluno aluno,
           ServicoSecretaria servicoSecretaria, Short quantidade,
           BigDecimal custoUnitario, byte mesini, Byte mesfim, short anoini,
           Short anofim, Date dataInclusao, Date dataAlt, Date dataCancel,
           String motivoCancel) {
      this.id = id;
      this.aluno = aluno;
      this.servicoSecretaria = servicoSecretaria;
      this.quantidade = quantidade;
      this.custoUnitario = custoUnitario;
      this.mesini = mesini;
      this.mesfim = mesfim;
      this.anoini = anoini;
      this.anofim = anofim;
      this.dataInclusao = dataInclusao;
      this.dataAlt = dataAlt;
      this.dataCancel = dataCancel;
      this.motivoCancel = motivoCancel;
   }

   /**
    * Maps the three key parts to their columns, so two rows for the same student and service
    * differ only by NUM_SERV_EXTRA.
    */
   @EmbeddedId
   @AttributeOverrides( {
      @AttributeOverride(name = "aluno", column = @Column(name = "ALUNO", nullable = false, length = 20)),
      @AttributeOverride(name = "servico", column = @Column(name = "SERVICO", nullable = false, length = 20)),
      @AttributeOverride(name = "numServExtra", column = @Column(name = "NUM_SERV_EXTRA", nullable = false, precision = 10, scale = 0)) })
   public ServicosExtrasId getId() {
      return this.id;
   }

   public void setId(ServicosExtrasId id) {
      this.id = id;
   }

   /**
    * Lazy, read-only view of the ALUNO column; setAluno changes only the object graph, so storing
    * a different student means replacing the id with one carrying the new code.
    */
   @ManyToOne(fetch = FetchType.LAZY)
   @JoinColumn(name = "ALUNO", nullable = false, insertable = false, updatable = false)
   public Aluno getAluno() {
      return this.aluno;
   }

   public void setAluno(Aluno aluno) {
      this.aluno = aluno;
   }

   /**
    * Same read-only pattern as the student link, over the SERVICO column.
    */
   @ManyToOne(fetch = FetchType.LAZY)
   @JoinColumn(name = "SERVICO", nullable = false, insertable = false, updatable = false)
   public ServicoSecretaria getServicoSecretaria() {
      return this.servicoSecretaria;
   }

   public void setServicoSecretaria(ServicoSecretaria servicoSecretaria) {
      this.servicoSecretaria = servicoSecretaria;
   }

   @Column(name = "QUANTIDADE", precision = 3, scale = 0)
   public Short getQuantidade() {
      return this.quantidade;
   }

   public void setQuantidade(Short quantidade) {
      this.quantidade = quantidade;
   }

   /**
    * Precision 14 with scale 6 leaves eight digits before the decimal point, so 12345678.123456 is
    * the widest value the column holds.
    */
   @Column(name = "CUSTO_UNITARIO", precision = 14, scale = 6)
   public BigDecimal getCustoUnitario() {
      return this.custoUnitario;
   }

   public void setCustoUnitario(BigDecimal custoUnitario) {
      this.custoUnitario = custoUnitario;
   }

   /**
    * A byte field over a two-digit column: the column fits 0 to 99, Java allows -128 to 127, and
    * no range check is done here, so any byte value is passed on.
    */
   @Column(name = "MESINI", nullable = false, precision = 2, scale = 0)
   public byte getMesini() {
      return this.mesini;
   }

   public void setMesini(byte mesini) {
      this.mesini = mesini;
   }

   @Column(name = "MESFIM", precision = 2, scale = 0)
   public Byte getMesfim() {
      return this.mesfim;
   }

   public void setMesfim(Byte mesfim) {
      this.mesfim = mesfim;
   }

   @Column(name = "ANOINI", nullable = false, precision = 4, scale = 0)
   public short getAnoini() {
      return this.anoini;
   }

   public void setAnoini(short anoini) {
      this.anoini = anoini;
   }

   @Column(name = "ANOFIM", precision = 4, scale = 0)
   public Short getAnofim() {
      return this.anofim;
   }

   public void setAnofim(Short anofim) {
      this.anofim = anofim;
   }

   @Temporal(TemporalType.TIMESTAMP)
   @Column(name = "DATA_INCLUSAO", length = 23)
   public Date getDataInclusao() {
      return this.dataInclusao;
   }

   public void setDataInclusao(Date dataInclusao) {
      this.dataInclusao = dataInclusao;
   }

   @Temporal(TemporalType.TIMESTAMP)
   @Column(name = "DATA_ALT", length = 23)
   public Date getDataAlt() {
      return this.dataAlt;
   }

   public void setDataAlt(Date dataAlt) {
      this.dataAlt = dataAlt;
   }

   /**
    * Cancellation date and reason are separate nullable columns; nothing in this class keeps them
    * set together.
    */
   @Temporal(TemporalType.TIMESTAMP)
   @Column(name = "DATA_CANCEL", length = 23)
   public Date getDataCancel() {
      return this.dataCancel;
   }

   public void setDataCancel(Date dataCancel) {
      this.dataCancel = dataCancel;
   }

   @Column(name = "MOTIVO_CANCEL", length = 100)
   public String getMotivoCancel() {
      return this.motivoCancel;
   }

   public void setMotivoCancel(String motivoCancel) {
      this.motivoCancel = motivoCancel;
   }
}
