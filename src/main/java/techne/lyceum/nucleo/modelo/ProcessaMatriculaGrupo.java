/*
 * JPA entity for one row of LY_PROCESSA_MATRICULA_GRUPO. A row is identified by a
 * database-generated ID and groups its values by sessaoId and loteEnturmacao. It holds disciplina,
 * turma, ano and semestre, situation texts, a set of VER* check flags, result values, an error
 * message and ten free text columns. The mapping annotations sit on the getters, so Hibernate
 * reads and writes every column through the accessors and takes property names from the getter
 * names. Only ID declares nullable=false. The setters store whatever they get, so a value longer
 * or wider than its column is only caught when the database receives it.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Type;

@Entity
@Table(name = "LY_PROCESSA_MATRICULA_GRUPO")
public class ProcessaMatriculaGrupo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Stays null on a new instance until the insert, when the database assigns it and Hibernate
     * reads it back.
     */
    private Long id;
    /**
     * Up to 40 characters, per the SESSAO_ID column.
     */
    private String sessaoId;
    private String disciplina;
    private String tipo;
    private String turma;
    /**
     * Short is wide enough for the four-digit ANO column, whose largest value is 9999.
     */
    private Short ano;
    /**
     * Byte holds -128 to 127, which covers the two-digit SEMESTRE column's 0 to 99.
     */
    private Byte semestre;
    private String subturma1;
    private String subturma2;
    private String situacaoMatricula;
    private String situacaoDetalhe;
    private String observacao;
    /**
     * Boolean flags are objects, so each can be null as well as true or false, and a null is
     * written as a null column.
     */
    private Boolean matriculaNova;
    private Short serieIdeal;
    private Short serieCalculo;
    /**
     * Free text of up to 50 characters; no value set is enforced here.
     */
    private String cobrancaSep;
    private Date dataConfirmacao;
    private Date dataInsercao;
    private Date dataMatricula;
    private String grupoEletiva;
    private String confirmacaoLider;
    private String alocado;
    private String opcao;
    private String disciplinaSubst;
    private String turmaSubst;
    private String contexto;
    private Boolean verificaGrade;
    private Boolean verificaHorario;
    private Boolean verificaPreRequisitos;
    private Boolean verificaVaga;
    private Boolean verificaMaxReprovacoes;
    private Boolean verificaCargaHoraria;
    private Boolean verificaDisciplinaAdapt;
    private Boolean verificaLimitesCreditos;
    private Boolean verificaPlanoEstudo;
    private Boolean aceiteOnline;
    private Boolean confirmada;
    private Boolean manual;
    private Boolean dispensada;
    private Date dataUltAlt;
    private Long lancDeb;
    private String conceitoFim;
    /**
     * The column declares precision 10 without a scale, so the scale used comes from the existing
     * table or the mapping default.
     */
    private BigDecimal conceitoFimNum;
    private Integer totAulas;
    /**
     * Precision 5 and scale 4 allow one integer digit and four decimals. For example, 0.85 is
     * stored as 0.8500 and 9.9999 is the largest value.
     */
    private BigDecimal percPresfim;
    private Long numChamada;
    private Date dtReabertura;
    private Date stampAtualizacao;
    private String tipoAprovacao;
    /**
     * Up to 2000 characters, the same width as OBS and the ten FL_FIELD columns.
     */
    private String mensErro;
    private Long chave;
    private Long loteEnturmacao;
    /**
     * The mapping is on the getters, so these upper-case field names never appear in queries; the
     * derived property names fl_field_01 to fl_field_10 do.
     */
    private String FL_FIELD_01;
    private String FL_FIELD_02;
    private String FL_FIELD_03;
    private String FL_FIELD_04;
    private String FL_FIELD_05;
    private String FL_FIELD_06;
    private String FL_FIELD_07;
    private String FL_FIELD_08;
    private String FL_FIELD_09;
    private String FL_FIELD_10;
    
    /**
     * JPA needs this no-argument constructor; Hibernate fills the fields through the setters after
     * building the instance.
     */
    public ProcessaMatriculaGrupo() {
    }

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "ID", unique = true, nullable = false, precision = 15, scale = 0)

    public Long getId() {
	return this.id;
    }

    public void setId(Long id) {
	this.id = id;
    }

    @Column(name = "SESSAO_ID", length = 40)
    public String getSessaoId() {
	return this.sessaoId;
    }

    public void setSessaoId(String sessaoId) {
	this.sessaoId = sessaoId;
    }

    @Column(name = "DISCIPLINA", length = 20)
    public String getDisciplina() {
	return this.disciplina;
    }

    public void setDisciplina(String disciplina) {
	this.disciplina = disciplina;
    }

    @Column(name = "TIPO", length = 50)
    public String getTipo() {
	return this.tipo;
    }

    public void setTipo(String tipo) {
	this.tipo = tipo;
    }

    @Column(name = "TURMA", length = 20)
    public String getTurma() {
	return this.turma;
    }

    public void setTurma(String turma) {
	this.turma = turma;
    }

    /**
     * precision and scale here describe the column for schema generation; the setter does not
     * check them.
     */
    @Column(name = "ANO", precision = 4, scale = 0)
    public Short getAno() {
	return this.ano;
    }

    public void setAno(Short ano) {
	this.ano = ano;
    }

    @Column(name = "SEMESTRE", precision = 2, scale = 0)
    public Byte getSemestre() {
	return this.semestre;
    }

    public void setSemestre(Byte semestre) {
	this.semestre = semestre;
    }

    @Column(name = "SUBTURMA1", length = 20)
    public String getSubturma1() {
	return this.subturma1;
    }

    public void setSubturma1(String subturma1) {
	this.subturma1 = subturma1;
    }

    @Column(name = "SUBTURMA2", length = 20)
    public String getSubturma2() {
	return this.subturma2;
    }

    public void setSubturma2(String subturma2) {
	this.subturma2 = subturma2;
    }

    /**
     * The property name situacaoMatricula differs from the column SIT_MATRICULA, so queries must
     * use the property name.
     */
    @Column(name = "SIT_MATRICULA", length = 100)
    public String getSituacaoMatricula() {
	return this.situacaoMatricula;
    }

    public void setSituacaoMatricula(String sitMatricula) {
	this.situacaoMatricula = sitMatricula;
    }

    @Column(name = "SIT_DETALHE", length = 50)
    public String getSituacaoDetalhe() {
	return this.situacaoDetalhe;
    }

    public void setSituacaoDetalhe(String sitDetalhe) {
	this.situacaoDetalhe = sitDetalhe;
    }

    @Column(name = "OBS", length = 2000)
    public String getObservacao() {
	return this.observacao;
    }

    public void setObservacao(String observacao) {
	this.observacao = observacao;
    }

    /**
     * Read and written through the custom Hibernate type sim_nao into a one-character column.
     */
    @Column(name = "MATRICULANOVA", length = 1)
    @Type(type = "sim_nao")
    public Boolean getMatriculaNova() {
	return this.matriculaNova;
    }

    public void setMatriculaNova(Boolean matriculaNova) {
	this.matriculaNova = matriculaNova;
    }

    @Column(name = "SERIE_IDEAL", precision = 3, scale = 0)
    public Short getSerieIdeal() {
	return this.serieIdeal;
    }

    public void setSerieIdeal(Short serieIdeal) {
	this.serieIdeal = serieIdeal;
    }

    @Column(name = "SERIE_CALCULO", precision = 3, scale = 0)
    public Short getSerieCalculo() {
	return this.serieCalculo;
    }

    public void setSerieCalculo(Short serieCalculo) {
	this.serieCalculo = serieCalculo;
    }

    @Column(name = "COBRANCA_SEP", length = 50)
    public String getCobrancaSep() {
	return this.cobrancaSep;
    }

    public void setCobrancaSep(String cobrancaSep) {
	this.cobrancaSep = cobrancaSep;
    }

    /**
     * length=23 is given on this Date column just as on the other date columns.
     */
    @Column(name = "DT_CONFIRMACAO", length = 23)
    public Date getDataConfirmacao() {
	return this.dataConfirmacao;
    }

    public void setDataConfirmacao(Date dataConfirmacao) {
	this.dataConfirmacao = dataConfirmacao;
    }

    @Column(name = "DT_INSERCAO", length = 23)
    public Date getDataInsercao() {
	return this.dataInsercao;
    }

    public void setDataInsercao(Date dataInsercao) {
	this.dataInsercao = dataInsercao;
    }

    @Column(name = "DT_MATRICULA", length = 23)
    public Date getDataMatricula() {
	return this.dataMatricula;
    }

    public void setDataMatricula(Date dataMatricula) {
	this.dataMatricula = dataMatricula;
    }

    @Column(name = "GRUPO_ELETIVA", length = 20)
    public String getGrupoEletiva() {
	return this.grupoEletiva;
    }

    public void setGrupoEletiva(String grupoEletiva) {
	this.grupoEletiva = grupoEletiva;
    }

    /**
     * Reads the field directly, with no this prefix, the same as the plain field access in the
     * other getters.
     */
    @Column(name = "CONFIRMACAO_LIDER", length = 50)
    public String getConfirmacaoLider() {
	return confirmacaoLider;
    }

    public void setConfirmacaoLider(String confirmacaoLider) {
	this.confirmacaoLider = confirmacaoLider;
    }

    @Column(name = "ALOCADO", length = 50)
    public String getAlocado() {
	return this.alocado;
    }

    public void setAlocado(String alocado) {
	this.alocado = alocado;
    }

    @Column(name = "OPCAO", length = 50)
    public String getOpcao() {
	return this.opcao;
    }

    public void setOpcao(String opcao) {
	this.opcao = opcao;
    }

    /**
     * Holds a disciplina code of the same width, 20, as DISCIPLINA itself.
     */
    @Column(name = "DISCIPLINA_SUBST", length = 20)
    public String getDisciplinaSubst() {
	return this.disciplinaSubst;
    }

    public void setDisciplinaSubst(String disciplinaSubst) {
	this.disciplinaSubst = disciplinaSubst;
    }

    /**
     * Same width, 20, as the TURMA column.
     */
    @Column(name = "TURMA_SUBST", length = 20)
    public String getTurmaSubst() {
	return this.turmaSubst;
    }

    public void setTurmaSubst(String turmaSubst) {
	this.turmaSubst = turmaSubst;
    }

    @Column(name = "CONTEXTO", length = 50)
    public String getContexto() {
	return contexto;
    }

    public void setContexto(String contexto) {
	this.contexto = contexto;
    }

    /**
     * The nine VER* flags from here on all use the sim_nao type and give no column length. Each
     * maps one Boolean property to its own VER* column.
     */
    @Column(name = "VERGRADE")
    @Type(type = "sim_nao")
    public Boolean getVerificaGrade() {
	return verificaGrade;
    }

    public void setVerificaGrade(Boolean verificaGrade) {
	this.verificaGrade = verificaGrade;
    }

    @Column(name = "VERHORARIO")
    @Type(type = "sim_nao")
    public Boolean getVerificaHorario() {
	return verificaHorario;
    }

    public void setVerificaHorario(Boolean verificaHorario) {
	this.verificaHorario = verificaHorario;
    }

    @Column(name = "VERPREREQ")
    @Type(type = "sim_nao")
    public Boolean getVerificaPreRequisitos() {
	return verificaPreRequisitos;
    }

    public void setVerificaPreRequisitos(Boolean verificaPreRequisitos) {
	this.verificaPreRequisitos = verificaPreRequisitos;
    }

    @Column(name = "VERVAGA")
    @Type(type = "sim_nao")
    public Boolean getVerificaVaga() {
	return verificaVaga;
    }

    public void setVerificaVaga(Boolean verificaVaga) {
	this.verificaVaga = verificaVaga;
    }

    /**
     * Property verificaMaxReprovacoes maps the singular column name VERMAXREPROVACAO.
     */
    @Column(name = "VERMAXREPROVACAO")
    @Type(type = "sim_nao")
    public Boolean getVerificaMaxReprovacoes() {
	return verificaMaxReprovacoes;
    }

    public void setVerificaMaxReprovacoes(Boolean verificaMaxReprovacoes) {
	this.verificaMaxReprovacoes = verificaMaxReprovacoes;
    }

    @Column(name = "VERCARGAHORARIA")
    @Type(type = "sim_nao")
    public Boolean getVerificaCargaHoraria() {
	return verificaCargaHoraria;
    }

    public void setVerificaCargaHoraria(Boolean verificaCargaHoraria) {
	this.verificaCargaHoraria = verificaCargaHoraria;
    }

    @Column(name = "VERDISCIPADAP")
    @Type(type = "sim_nao")
    public Boolean getVerificaDisciplinaAdapt() {
	return verificaDisciplinaAdapt;
    }

    public void setVerificaDisciplinaAdapt(Boolean verificaDisciplinaAdapt) {
	this.verificaDisciplinaAdapt = verificaDisciplinaAdapt;
    }

    @Column(name = "VERLIMITESCREDITOS")
    @Type(type = "sim_nao")
    public Boolean getVerificaLimitesCreditos() {
	return verificaLimitesCreditos;
    }

    public void setVerificaLimitesCreditos(Boolean verificaLimitesCreditos) {
	this.verificaLimitesCreditos = verificaLimitesCreditos;
    }

    @Column(name = "VERPLANOESTUDO")
    @Type(type = "sim_nao")
    public Boolean getVerificaPlanoEstudo() {
	return verificaPlanoEstudo;
    }

    public void setVerificaPlanoEstudo(Boolean verificaPlanoEstudo) {
	this.verificaPlanoEstudo = verificaPlanoEstudo;
    }

    /**
     * ACEITE_ONLINE, CONFIRMADA, PRE_MANUAL and DISPENSADA use the same sim_nao mapping as the
     * VER* flags.
     */
    @Column(name = "ACEITE_ONLINE")
    @Type(type = "sim_nao")
    public Boolean getAceiteOnline() {
	return this.aceiteOnline;
    }

    public void setAceiteOnline(Boolean aceiteOnline) {
	this.aceiteOnline = aceiteOnline;
    }

    @Column(name = "CONFIRMADA")
    @Type(type = "sim_nao")
    public Boolean getConfirmada() {
	return this.confirmada;
    }

    public void setConfirmada(Boolean confirmada) {
	this.confirmada = confirmada;
    }

    /**
     * The property is named manual but the column is PRE_MANUAL, so queries use manual.
     */
    @Column(name = "PRE_MANUAL")
    @Type(type = "sim_nao")
    public Boolean getManual() {
	return this.manual;
    }

    public void setManual(Boolean manual) {
	this.manual = manual;
    }

    @Column(name = "DISPENSADA")
    @Type(type = "sim_nao")
    public Boolean getDispensada() {
	return this.dispensada;
    }

    public void setDispensada(Boolean dispensada) {
	this.dispensada = dispensada;
    }

    @Column(name = "DT_ULTALT", length = 23)
    public Date getDataUltAlt() {
	return this.dataUltAlt;
    }

    public void setDataUltAlt(Date dataUltAlt) {
	this.dataUltAlt = dataUltAlt;
    }

    /**
     * The getter name Lanc_deb makes the mapped property lanc_deb rather than the field name
     * lancDeb. Queries and criteria must use lanc_deb.
     */
    @Column(name = "LANC_DEB", precision = 10, scale = 0)
    public Long getLanc_deb() {
	return this.lancDeb;
    }

    public void setLanc_deb(Long lancDeb) {
	this.lancDeb = lancDeb;
    }

    @Column(name = "CONCEITO_FIM", length = 15)
    public String getConceitoFim() {
	return this.conceitoFim;
    }

    public void setConceitoFim(String conceitoFim) {
	this.conceitoFim = conceitoFim;
    }

    /**
     * Only precision is given here, unlike the integer columns that also set scale 0.
     */
    @Column(name = "CONCEITO_FIM_NUM", precision = 10)
    public BigDecimal getConceitoFimNum() {
	return this.conceitoFimNum;
    }

    public void setConceitoFimNum(BigDecimal conceitoFimNum) {
	this.conceitoFimNum = conceitoFimNum;
    }

    /**
     * Integer covers the six-digit TOT_AULAS column, up to 999999.
     */
    @Column(name = "TOT_AULAS", precision = 6, scale = 0)
    public Integer getTotAulas() {
	return this.totAulas;
    }

    public void setTotAulas(Integer totAulas) {
	this.totAulas = totAulas;
    }

    /**
     * A value with more than four decimals depends on the database's rounding when stored.
     */
    @Column(name = "PERC_PRESFIM", precision = 5, scale = 4)
    public BigDecimal getPercPresfim() {
	return this.percPresfim;
    }

    public void setPercPresfim(BigDecimal percPresfim) {
	this.percPresfim = percPresfim;
    }

    @Column(name = "NUM_CHAMADA", precision = 10, scale = 0)
    public Long getNumChamada() {
	return this.numChamada;
    }

    public void setNumChamada(Long numChamada) {
	this.numChamada = numChamada;
    }

    @Column(name = "DT_REABERTURA", length = 23)
    public Date getDtReabertura() {
	return this.dtReabertura;
    }

    public void setDtReabertura(Date dtReabertura) {
	this.dtReabertura = dtReabertura;
    }

    /**
     * TIMESTAMP keeps both the date and the time of day for this column.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "STAMP_ATUALIZACAO", length = 23)
    public Date getStampAtualizacao() {
	return this.stampAtualizacao;
    }

    public void setStampAtualizacao(Date stampAtualizacao) {
	this.stampAtualizacao = stampAtualizacao;
    }

    @Column(name = "TIPO_APROVACAO", length = 40)
    public String getTipoAprovacao() {
	return this.tipoAprovacao;
    }

    public void setTipoAprovacao(String tipoAprovacao) {
	this.tipoAprovacao = tipoAprovacao;
    }

    @Column(name = "MENS_ERRO", length = 2000)
    public String getMensErro() {
	return this.mensErro;
    }

    public void setMensErro(String mensErro) {
	this.mensErro = mensErro;
    }

    /**
     * Stored as a ten-digit number, as are LANC_DEB, NUM_CHAMADA and LOTE_ENTURMACAO.
     */
    @Column(name = "CHAVE", precision = 10, scale = 0)
    public Long getChave() {
	return this.chave;
    }

    public void setChave(Long chave) {
	this.chave = chave;
    }

    @Column(name = "LOTE_ENTURMACAO", precision = 10, scale = 0)
    public Long getLoteEnturmacao() {
	return this.loteEnturmacao;
    }

    public void setLoteEnturmacao(Long loteEnturmacao) {
	this.loteEnturmacao = loteEnturmacao;
    }
    
    /**
     * The property name comes from this getter, so it is fl_field_01. Each of the ten FL_FIELD
     * columns holds up to 2000 characters.
     */
    @Column(name = "FL_FIELD_01", length = 2000)
    public String getFl_field_01() {
        return FL_FIELD_01;
    }

    /**
     * The setter's parameter name has no effect on the mapping; only the getter and setter names
     * matter.
     */
    public void setFl_field_01(String Fl_field_01) {
        this.FL_FIELD_01 = Fl_field_01;
    }

    @Column(name = "FL_FIELD_02", length = 2000)
    public String getFl_field_02() {
        return FL_FIELD_02;
    }

    public void setFl_field_02(String Fl_field_02) {
        this.FL_FIELD_02 = Fl_field_02;
    }

    @Column(name = "FL_FIELD_03", length = 2000)
    public String getFl_field_03() {
        return FL_FIELD_03;
    }

    public void setFl_field_03(String Fl_field_03) {
        this.FL_FIELD_03 = Fl_field_03;
    }

    @Column(name = "FL_FIELD_04", length = 2000)
    public String getFl_field_04() {
        return FL_FIELD_04;
    }

    public void setFl_field_04(String Fl_field_04) {
        this.FL_FIELD_04 = Fl_field_04;
    }

    @Column(name = "FL_FIELD_05", length = 2000)
    public String getFl_field_05() {
        return FL_FIELD_05;
    }

    public void setFl_field_05(String Fl_field_05) {
        this.FL_FIELD_05 = Fl_field_05;
    }
    
    @Column(name = "FL_FIELD_06", length = 2000)
    public String getFl_field_06() {
        return FL_FIELD_06;
    }

    public void setFl_field_06(String Fl_field_06) {
        this.FL_FIELD_06 = Fl_field_06;
    }

    @Column(name = "FL_FIELD_07", length = 2000)
    public String getFl_field_07() {
        return FL_FIELD_07;
    }

    public void setFl_field_07(String Fl_field_07) {
        this.FL_FIELD_07 = Fl_field_07;
    }

    @Column(name = "FL_FIELD_08", length = 2000)
    public String getFl_field_08() {
        return FL_FIELD_08;
    }

    public void setFl_field_08(String Fl_field_08) {
        this.FL_FIELD_08 = Fl_field_08;
    }

    @Column(name = "FL_FIELD_09", length = 2000)
    public String getFl_field_09() {
        return FL_FIELD_09;
    }

    public void setFl_field_09(String Fl_field_09) {
        this.FL_FIELD_09 = Fl_field_09;
    }

    @Column(name = "FL_FIELD_10", length = 2000)
    public String getFl_field_10() {
        return FL_FIELD_10;
    }

    public void setFl_field_10(String Fl_field_10) {
        this.FL_FIELD_10 = Fl_field_10;
    }

}
