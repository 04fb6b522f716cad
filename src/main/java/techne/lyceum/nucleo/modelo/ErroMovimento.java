/*
 * Maps each row of LY_ERRO_MOVIMENTO to a serializable JPA entity; because @Id sits on a getter,
 * access is by property. Seven columns are declared not null: ERRO_MOV, BANCO, IDENT_EMP,
 * DATA_PAGTO, VALOR_PAGO, MOTIVO and DT_INSERCAO. The numeric ones among them are primitives. The
 * optional columns use wrapper types or object references, so a missing value reaches the database
 * as SQL NULL rather than as 0. The two constructors split along that line: the short one sets
 * only the required columns, and the long one sets every column.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "LY_ERRO_MOVIMENTO")
public class ErroMovimento implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * A long holds any 10-digit key: 9,999,999,999 would overflow an int, whose maximum is
     * 2,147,483,647. No generator is declared, so the caller assigns the key.
     */
    private long erroMov;
    /**
     * A short covers the 3-digit BANCO column, since 999 is well under the short maximum of 32767.
     */
    private short banco;
    private String identEmp;
    private Date dataPagto;
    private BigDecimal valorPago;
    private String motivo;
    private Date dtInsercao;
    private String aluno;
    /**
     * Long rather than long, so an absent value stays null instead of becoming 0. NUMERO_RPS and
     * NUMERO_NFE follow the same rule, and their 12 digits also exceed the int range.
     */
    private Long boleto;
    private Date dataCred;
    private Date dataBaixa;
    private String tipoPagamento;
    private String nossoNumero;
    private String nomeArq;
    private String resp;
    private String titular;
    private Long numeroRps;
    private Long numeroNfe;
    private String situacao;

    /**
     * JPA needs this no-arg constructor to build loaded rows; all the not-null fields start as
     * null or 0 and must be set before persisting.
     */
    public ErroMovimento() {
    }

    /**
     * Sets exactly the not-null columns and leaves every optional field null.
     */
    public ErroMovimento(long erroMov, short banco, String identEmp,
            Date dataPagto, BigDecimal valorPago, String motivo, Date dtInsercao) {
        this.erroMov = erroMov;
        this.banco = banco;
        this.identEmp = identEmp;
        this.dataPagto = dataPagto;
        this.valorPago = valorPago;
        this.motivo = motivo;
        this.dtInsercao = dtInsercao;
    }

    /**
     * Sets every column; the arguments for optional columns may be null.
     */
    public ErroMovimento(long erroMov, short banco, String identEmp,
            Date dataPagto, BigDecimal valorPago, String motivo, Date dtInsercao,
            String aluno, Long boleto, Date dataCred, Date dataBaixa,
            String tipoPagamento, String nossoNumero, String nomeArq,
            String resp, String titular, Long numeroRps, Long numeroNfe,
            String situacao) {
        this.erroMov = erroMov;
        this.banco = banco;
        this.identEmp = identEmp;
        this.dataPagto = dataPagto;
        this.valorPago = valorPago;
        this.motivo = motivo;
        this.dtInsercao = dtInsercao;
        this.aluno = aluno;
        this.boleto = boleto;
        this.dataCred = dataCred;
        this.dataBaixa = dataBaixa;
        this.tipoPagamento = tipoPagamento;
        this.nossoNumero = nossoNumero;
        this.nomeArq = nomeArq;
        this.resp = resp;
        this.titular = titular;
        this.numeroRps = numeroRps;
        this.numeroNfe = numeroNfe;
        this.situacao = situacao;
    }

    @Id

    @Column(name = "ERRO_MOV", unique = true, nullable = false, precision = 10, scale = 0)
    public long getErroMov() {
        return this.erroMov;
    }

    public void setErroMov(long erroMov) {
        this.erroMov = erroMov;
    }

    @Column(name = "BANCO", nullable = false, precision = 3, scale = 0)
    public short getBanco() {
        return this.banco;
    }

    public void setBanco(short banco) {
        this.banco = banco;
    }

    @Column(name = "IDENT_EMP", nullable = false, length = 15)
    public String getIdentEmp() {
        return this.identEmp;
    }

    public void setIdentEmp(String identEmp) {
        this.identEmp = identEmp;
    }

    /**
     * TIMESTAMP keeps the time of day as well as the date; DT_INSERCAO, DATA_CRED and DATA_BAIXA
     * are mapped the same way.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DATA_PAGTO", nullable = false, length = 23)
    public Date getDataPagto() {
        return this.dataPagto;
    }

    public void setDataPagto(Date dataPagto) {
        this.dataPagto = dataPagto;
    }

    /**
     * BigDecimal keeps the amount exact, with no binary floating-point rounding.
     */
    @Column(name = "VALOR_PAGO", nullable = false, precision = 10)
    public BigDecimal getValorPago() {
        return this.valorPago;
    }

    public void setValorPago(BigDecimal valorPago) {
        this.valorPago = valorPago;
    }

    @Column(name = "MOTIVO", nullable = false, length = 50)
    public String getMotivo() {
        return this.motivo;
    }

    public void setMotivo(String motivo) {
        this.motivo = motivo;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DT_INSERCAO", nullable = false, length = 23)
    public Date getDtInsercao() {
        return this.dtInsercao;
    }

    public void setDtInsercao(Date dtInsercao) {
        this.dtInsercao = dtInsercao;
    }

    /**
     * From here on, each column omits nullable=false and so accepts null, which is why none of
     * these fields is set by the short constructor.
     */
    @Column(name = "ALUNO", length = 20)
    public String getAluno() {
        return this.aluno;
    }

    public void setAluno(String aluno) {
        this.aluno = aluno;
    }

    @Column(name = "BOLETO", precision = 10, scale = 0)
    public Long getBoleto() {
        return this.boleto;
    }

    public void setBoleto(Long boleto) {
        this.boleto = boleto;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DATA_CRED", length = 23)
    public Date getDataCred() {
        return this.dataCred;
    }

    public void setDataCred(Date dataCred) {
        this.dataCred = dataCred;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DATA_BAIXA", length = 23)
    public Date getDataBaixa() {
        return this.dataBaixa;
    }

    public void setDataBaixa(Date dataBaixa) {
        this.dataBaixa = dataBaixa;
    }

    @Column(name = "TIPO_PAGAMENTO", length = 15)
    public String getTipoPagamento() {
        return this.tipoPagamento;
    }

    public void setTipoPagamento(String tipoPagamento) {
        this.tipoPagamento = tipoPagamento;
    }

    @Column(name = "NOSSO_NUMERO", length = 15)
    public String getNossoNumero() {
        return this.nossoNumero;
    }

    public void setNossoNumero(String nossoNumero) {
        this.nossoNumero = nossoNumero;
    }

    @Column(name = "NOME_ARQ", length = 100)
    public String getNomeArq() {
        return this.nomeArq;
    }

    public void setNomeArq(String nomeArq) {
        this.nomeArq = nomeArq;
    }

    @Column(name = "RESP", length = 20)
    public String getResp() {
        return this.resp;
    }

    public void setResp(String resp) {
        this.resp = resp;
    }

    @Column(name = "TITULAR", length = 50)
    public String getTitular() {
        return this.titular;
    }

    public void setTitular(String titular) {
        this.titular = titular;
    }

    @Column(name = "NUMERO_RPS", precision = 12, scale = 0)
    public Long getNumeroRps() {
        return this.numeroRps;
    }

    public void setNumeroRps(Long numeroRps) {
        this.numeroRps = numeroRps;
    }

    @Column(name = "NUMERO_NFE", precision = 12, scale = 0)
    public Long getNumeroNfe() {
        return this.numeroNfe;
    }

    public void setNumeroNfe(Long numeroNfe) {
        this.numeroNfe = numeroNfe;
    }

    @Column(name = "SITUACAO", length = 50)
    public String getSituacao() {
        return this.situacao;
    }

    public void setSituacao(String situacao) {
        this.situacao = situacao;
    }
}
