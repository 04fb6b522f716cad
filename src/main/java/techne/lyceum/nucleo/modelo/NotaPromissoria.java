/*
 * Holds one row of table LY_NOTA_PROMISSORIA as a JPA entity: a numeric key, required links to an
 * Instituicao and a Cobranca, an optional MotivoCancelNp, and columns for the issuer, a guarantor,
 * two witnesses, addresses, amounts and a series of dates. Because @Id sits on a getter, the
 * persistence provider uses property access. It reads and writes every column through the
 * getter/setter pairs rather than the fields, so each getter's annotations define that column's
 * mapping. The short constructor sets exactly the fields whose columns are declared
 * nullable=false, and the long one sets every field. No method holds logic beyond storing and
 * returning a value.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "LY_NOTA_PROMISSORIA")
public class NotaPromissoria implements Serializable {

	/**
	 * Fixed value so serialized instances stay readable across recompiles; change it only when the
	 * serialized form becomes incompatible.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Primary key held as a primitive long, so it is 0 until set; no generation strategy is
	 * mapped, so the caller must assign it before saving.
	 */
	private long notaPromissoria;
        /**
         * Joined through column OUTRA_FACULDADE, not a column named after the field, so database
         * queries must use that column name.
         */
        private Instituicao instituicao;
	private Cobranca cobranca;
        private MotivoCancelNp motivoCancelNp;
        private char acordoJudicial;
        private String emitente;
        /**
         * Neither this nor cgc is required by the mapping, and nothing here checks that either one
         * is filled.
         */
        private String cpf;
        private String cgc;
        private String endereco;
        private String endNum;
        private String endCompl;
        private String bairro;
        private String endMunicipio;
        private String cep;
        /**
         * BigDecimal keeps decimal amounts exact, unlike double; the column is nullable, so null
         * means no amount was stored.
         */
        private BigDecimal valor;
        /**
         * The Date fields are mutable objects passed in and out as the same instance, so changing
         * a Date obtained from a getter also changes this entity's state.
         */
        private Date dataRecebimento;
        private Date dtVenc;
        private Date dataCustodia;
        private Date dataPagamento;
        private Date dataDevolucao;
        private Date dataEnvioProtesto;
        private Date dataRenegociacao;
        private Date dataJuridico;
        private String observacao; 
        private Date dtCanc;
        private String avalistafiador;
        private String cpfAvalfiad;
        /**
         * Two fixed witness slots, each a name plus a document field of up to 15 characters; a
         * third witness would need new fields, columns and constructor parameters.
         */
        private String testemunha1;
        private String rgTest1;
        private String testemunha2;
        private String rgTest2;
        /**
         * Free-text references of up to 50 characters each; no format is enforced here.
         */
        private String numProcesso;
        private String vara;
        /**
         * The guarantor's address fields mirror the issuer's address fields one for one, with the
         * same column lengths.
         */
        private String avalEndereco;
        private String avalEndNum;
        private String avalEndCompl;
        private String avalBairro;
        private String avalEndMunicipio;
        private String avalCep;
        private BigDecimal vlEncAdvoc;
        private BigDecimal vlHorAdvoc;
        
        public NotaPromissoria() {
	}

        /**
         * Fills the key, both required associations, acordoJudicial, emitente and the two required
         * dates, which are the same seven properties whose columns are nullable=false; every
         * optional field stays null.
         */
        public NotaPromissoria(long notaPromissoria, Instituicao instituicao, Cobranca cobranca, char acordoJudicial, String emitente, Date dataRecebimento,Date dtVenc) {
            this.notaPromissoria = notaPromissoria;
            this.instituicao = instituicao;
            this.cobranca = cobranca;
            this.acordoJudicial = acordoJudicial;
            this.emitente = emitente;
            this.dataRecebimento = dataRecebimento;
            this.dtVenc = dtVenc;
        }

        /**
         * Assigns all 41 fields straight from the arguments with no checks; many adjacent
         * parameters share a type (String or Date), so swapping two still compiles and silently
         * stores values in the wrong columns.
         */
        public NotaPromissoria(long notaPromissoria, Instituicao instituicao, Cobranca cobranca, MotivoCancelNp motivoCancelNp, 
                char acordoJudicial, String emitente, String cpf, String cgc, String endereco, String endNum, String endCompl, 
                String bairro, String endMunicipio, String cep, BigDecimal valor, Date dataRecebimento, Date dtVenc, Date dataCustodia, 
                Date dataPagamento, Date dataDevolucao, Date dataEnvioProtesto, Date dataRenegociacao, Date dataJuridico, 
                String observacao, Date dtCanc, String avalistafiador, String cpfAvalfiad, String testemunha1, String rgTest1, 
                String testemunha2, String rgTest2, String numProcesso, String vara, String avalEndereco, String avalEndNum, 
                String avalEndCompl, String avalBairro, String avalEndMunicipio, String avalCep, BigDecimal vlEncAdvoc, BigDecimal vlHorAdvoc) {
            this.notaPromissoria = notaPromissoria;
            this.instituicao = instituicao;
            this.cobranca = cobranca;
            this.motivoCancelNp = motivoCancelNp;
            this.acordoJudicial = acordoJudicial;
            this.emitente = emitente;
            this.cpf = cpf;
            this.cgc = cgc;
            this.endereco = endereco;
            this.endNum = endNum;
            this.endCompl = endCompl;
            this.bairro = bairro;
            this.endMunicipio = endMunicipio;
            this.cep = cep;
            this.valor = valor;
            this.dataRecebimento = dataRecebimento;
            this.dtVenc = dtVenc;
            this.dataCustodia = dataCustodia;
            this.dataPagamento = dataPagamento;
            this.dataDevolucao = dataDevolucao;
            this.dataEnvioProtesto = dataEnvioProtesto;
            this.dataRenegociacao = dataRenegociacao;
            this.dataJuridico = dataJuridico;
            this.observacao = observacao;
            this.dtCanc = dtCanc;
            this.avalistafiador = avalistafiador;
            this.cpfAvalfiad = cpfAvalfiad;
            this.testemunha1 = testemunha1;
            this.rgTest1 = rgTest1;
            this.testemunha2 = testemunha2;
            this.rgTest2 = rgTest2;
            this.numProcesso = numProcesso;
            this.vara = vara;
            this.avalEndereco = avalEndereco;
            this.avalEndNum = avalEndNum;
            this.avalEndCompl = avalEndCompl;
            this.avalBairro = avalBairro;
            this.avalEndMunicipio = avalEndMunicipio;
            this.avalCep = avalCep;
            this.vlEncAdvoc = vlEncAdvoc;
            this.vlHorAdvoc = vlHorAdvoc;
        }

        /**
         * Precision 10 with scale 0 declares a whole-number column of at most 10 digits, so a long
         * above 9,999,999,999 fits in Java but not in the column as declared.
         */
        @Id
        @Column(name="NOTA_PROMISSORIA", unique = true, nullable = false, precision = 10, scale = 0)
        public long getNotaPromissoria() {
            return notaPromissoria;
        }

        /**
         * JPA does not allow an application to change the primary key of a managed entity, so set
         * this only before the entity is first persisted.
         */
        public void setNotaPromissoria(long notaPromissoria) {
            this.notaPromissoria = notaPromissoria;
        }

        /**
         * LAZY means the Instituicao may be a proxy loaded on first access, which needs an open
         * persistence context; nullable=false makes the join column required.
         */
        @ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "OUTRA_FACULDADE", nullable = false)
        public Instituicao getInstituicao() {
            return instituicao;
        }

        public void setInstituicao(Instituicao instituicao) {
            this.instituicao = instituicao;
        }

        /**
         * Required and lazy like the institution link; reading its fields after the persistence
         * context closes can fail with the provider's lazy-loading error.
         */
        @ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "COBRANCA", nullable = false)
        public Cobranca getCobranca() {
            return cobranca;
        }

        public void setCobranca(Cobranca cobranca) {
            this.cobranca = cobranca;
        }

        /**
         * The only optional association here: it is null whenever the row's MOTIVO_CANCEL_NP is
         * null.
         */
        @ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "MOTIVO_CANCEL_NP")
        public MotivoCancelNp getMotivoCancelNp() {
            return motivoCancelNp;
        }

        public void setMotivoCancelNp(MotivoCancelNp motivoCancelNp) {
            this.motivoCancelNp = motivoCancelNp;
        }

        /**
         * Stored as a single character; which characters are valid is not decided anywhere in this
         * class.
         */
        @Column(name="ACORDO_JUDICIAL",  nullable = false, length = 1)
        public char getAcordoJudicial() {
            return acordoJudicial;
        }

        public void setAcordoJudicial(char acordoJudicial) {
            this.acordoJudicial = acordoJudicial;
        }

        @Column(name="EMITENTE",  nullable = false, length = 50)
        public String getEmitente() {
            return emitente;
        }

        public void setEmitente(String emitente) {
            this.emitente = emitente;
        }

        @Column(name="CPF",  nullable = true, length = 14)
        public String getCpf() {
            return cpf;
        }

        public void setCpf(String cpf) {
            this.cpf = cpf;
        }

        @Column(name="CGC",  nullable = true, length = 19)
        public String getCgc() {
            return cgc;
        }

        public void setCgc(String cgc) {
            this.cgc = cgc;
        }

        @Column(name="ENDERECO",  nullable = true, length = 50)
        public String getEndereco() {
            return endereco;
        }

        public void setEndereco(String endereco) {
            this.endereco = endereco;
        }

        @Column(name="END_NUM",  nullable = true, length = 15)
        public String getEndNum() {
            return endNum;
        }

        public void setEndNum(String endNum) {
            this.endNum = endNum;
        }

        @Column(name="END_COMPL",  nullable = true, length = 50)
        public String getEndCompl() {
            return endCompl;
        }

        public void setEndCompl(String endCompl) {
            this.endCompl = endCompl;
        }

        @Column(name="BAIRRO",  nullable = true, length = 50)
        public String getBairro() {
            return bairro;
        }

        public void setBairro(String bairro) {
            this.bairro = bairro;
        }

        @Column(name="END_MUNICIPIO",  nullable = true, length = 20)
        public String getEndMunicipio() {
            return endMunicipio;
        }

        public void setEndMunicipio(String endMunicipio) {
            this.endMunicipio = endMunicipio;
        }

        @Column(name="CEP",  nullable = true, length = 9)
        public String getCep() {
            return cep;
        }

        public void setCep(String cep) {
            this.cep = cep;
        }

        @Column(name="VALOR",  nullable = true, precision = 10)
        public BigDecimal getValor() {
            return valor;
        }

        public void setValor(BigDecimal valor) {
            this.valor = valor;
        }

        /**
         * TemporalType.TIMESTAMP keeps the time of day as well as the date, so filtering this
         * column by a whole day must cover the full range of times in that day.
         */
        @Temporal(TemporalType.TIMESTAMP)
        @Column(name="DATA_RECEBIMENTO",  nullable = false, length = 23)
        public Date getDataRecebimento() {
            return dataRecebimento;
        }

        public void setDataRecebimento(Date dataRecebimento) {
            this.dataRecebimento = dataRecebimento;
        }

        /**
         * Required like dataRecebimento; the two constructors are the only places that set it
         * other than its setter, and no ordering between the two dates is enforced.
         */
        @Temporal(TemporalType.TIMESTAMP)
        @Column(name="DT_VENC",  nullable = false, length = 23)
        public Date getDtVenc() {
            return dtVenc;
        }

        public void setDtVenc(Date dtVenc) {
            this.dtVenc = dtVenc;
        }

        @Temporal(TemporalType.TIMESTAMP)
        @Column(name="DATA_CUSTODIA",  nullable = true, length = 23)
        public Date getDataCustodia() {
            return dataCustodia;
        }

        public void setDataCustodia(Date dataCustodia) {
            this.dataCustodia = dataCustodia;
        }

        @Temporal(TemporalType.TIMESTAMP)
        @Column(name="DATA_PAGAMENTO",  nullable = true, length = 23)
        public Date getDataPagamento() {
            return dataPagamento;
        }

        public void setDataPagamento(Date dataPagamento) {
            this.dataPagamento = dataPagamento;
        }

        @Temporal(TemporalType.TIMESTAMP)
        @Column(name="DATA_DEVOLUCAO",  nullable = true, length = 23)
        public Date getDataDevolucao() {
            return dataDevolucao;
        }

        public void setDataDevolucao(Date dataDevolucao) {
            this.dataDevolucao = dataDevolucao;
        }

        @Temporal(TemporalType.TIMESTAMP)
        @Column(name="DATA_ENVIO_PROTESTO",  nullable = true, length = 23)
        public Date getDataEnvioProtesto() {
            return dataEnvioProtesto;
        }

        public void setDataEnvioProtesto(Date dataEnvioProtesto) {
            this.dataEnvioProtesto = dataEnvioProtesto;
        }

        @Temporal(TemporalType.TIMESTAMP)
        @Column(name="DATA_RENEGOCIACAO",  nullable = true, length = 23)
        public Date getDataRenegociacao() {
            return dataRenegociacao;
        }

        public void setDataRenegociacao(Date dataRenegociacao) {
            this.dataRenegociacao = dataRenegociacao;
        }

        @Temporal(TemporalType.TIMESTAMP)
        @Column(name="DATA_JURIDICO",  nullable = true, length = 23)
        public Date getDataJuridico() {
            return dataJuridico;
        }

        public void setDataJuridico(Date dataJuridico) {
            this.dataJuridico = dataJuridico;
        }

        /**
         * The mapping declares 50 characters, and nothing here trims longer text before it reaches
         * the column.
         */
        @Column(name="OBSERVACAO",  nullable = true, length = 50)
        public String getObservacao() {
            return observacao;
        }

        public void setObservacao(String observacao) {
            this.observacao = observacao;
        }

        /**
         * Set independently of motivoCancelNp; nothing here requires a reason when this date is
         * present, or the reverse.
         */
        @Temporal(TemporalType.TIMESTAMP)
        @Column(name="DT_CANC",  nullable = true, length = 23)
        public Date getDtCanc() {
            return dtCanc;
        }

        public void setDtCanc(Date dtCanc) {
            this.dtCanc = dtCanc;
        }

        /**
         * Guarantor name, optional like every other guarantor column, and not tied to cpfAvalfiad
         * by any check.
         */
        @Column(name="AVALISTAFIADOR",  nullable = true, length = 50)
        public String getAvalistafiador() {
            return avalistafiador;
        }

        public void setAvalistafiador(String avalistafiador) {
            this.avalistafiador = avalistafiador;
        }

        @Column(name="CPF_AVALFIAD",  nullable = true, length = 14)
        public String getCpfAvalfiad() {
            return cpfAvalfiad;
        }

        public void setCpfAvalfiad(String cpfAvalfiad) {
            this.cpfAvalfiad = cpfAvalfiad;
        }

        @Column(name="TESTEMUNHA1",  nullable = true, length = 50)
        public String getTestemunha1() {
            return testemunha1;
        }

        public void setTestemunha1(String testemunha1) {
            this.testemunha1 = testemunha1;
        }
        
        @Column(name="RG_TEST1",  nullable = true, length = 15)
        public String getRgTest1() {
            return rgTest1;
        }

        public void setRgTest1(String rgTest1) {
            this.rgTest1 = rgTest1;
        }

        @Column(name="TESTEMUNHA2",  nullable = true, length = 50)
        public String getTestemunha2() {
            return testemunha2;
        }

        public void setTestemunha2(String testemunha2) {
            this.testemunha2 = testemunha2;
        }
        
        @Column(name="RG_TEST2",  nullable = true, length = 15)
        public String getRgTest2() {
            return rgTest2;
        }

        public void setRgTest2(String rgTest2) {
            this.rgTest2 = rgTest2;
        }

        /**
         * Both legal-case text fields are nullable and independent of dataJuridico; no code here
         * keeps them in step.
         */
        @Column(name="NUM_PROCESSO",  nullable = true, length = 50)
        public String getNumProcesso() {
            return numProcesso;
        }

        public void setNumProcesso(String numProcesso) {
            this.numProcesso = numProcesso;
        }

        @Column(name="VARA",  nullable = true, length = 50)
        public String getVara() {
            return vara;
        }

        public void setVara(String vara) {
            this.vara = vara;
        }

        @Column(name="AVAL_ENDERECO",  nullable = true, length = 50)
        public String getAvalEndereco() {
            return avalEndereco;
        }

        public void setAvalEndereco(String avalEndereco) {
            this.avalEndereco = avalEndereco;
        }
 
        @Column(name="AVAL_END_NUM",  nullable = true, length = 15)
        public String getAvalEndNum() {
            return avalEndNum;
        }

        public void setAvalEndNum(String avalEndNum) {
            this.avalEndNum = avalEndNum;
        }

        @Column(name="AVAL_END_COMPL",  nullable = true, length = 50)
        public String getAvalEndCompl() {
            return avalEndCompl;
        }

        public void setAvalEndCompl(String avalEndCompl) {
            this.avalEndCompl = avalEndCompl;
        }

        @Column(name="AVAL_BAIRRO",  nullable = true, length = 50)
        public String getAvalBairro() {
            return avalBairro;
        }

        public void setAvalBairro(String avalBairro) {
            this.avalBairro = avalBairro;
        }

        @Column(name="AVAL_END_MUNICIPIO",  nullable = true, length = 20)
        public String getAvalEndMunicipio() {
            return avalEndMunicipio;
        }

        public void setAvalEndMunicipio(String avalEndMunicipio) {
            this.avalEndMunicipio = avalEndMunicipio;
        }

        @Column(name="AVAL_CEP",  nullable = true, length = 9)
        public String getAvalCep() {
            return avalCep;
        }

        public void setAvalCep(String avalCep) {
            this.avalCep = avalCep;
        }

        /**
         * Both trailing amounts are nullable BigDecimals mapped with precision 10, like valor.
         */
        @Column(name="VL_ENC_ADVOC",  nullable = true, precision = 10)
        public BigDecimal getVlEncAdvoc() {
            return vlEncAdvoc;
        }

        public void setVlEncAdvoc(BigDecimal vlEncAdvoc) {
            this.vlEncAdvoc = vlEncAdvoc;
        }

        @Column(name="VL_HOR_ADVOC",  nullable = true, precision = 10)
        public BigDecimal getVlHorAdvoc() {
            return vlHorAdvoc;
        }

        public void setVlHorAdvoc(BigDecimal vlHorAdvoc) {
            this.vlHorAdvoc = vlHorAdvoc;
        }
}
