/*
 * Maps the LY_REMOVE_MATRICULA_GRUPO table as a plain JPA entity that keeps every column in its
 * own private field instead of Entidade storage, so it has no getPK. The mapping annotations sit
 * on the getters, so JPA uses property access: it reads each column through the getter and fills
 * loaded rows through the matching setter, and every getter/setter pair must keep its name. The
 * only key is ID, which the database generates on insert. No column carries Bean Validation
 * constraints, so lengths and precisions are checked only where the database applies them.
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

/**
 * Classe Ly_remove_matricula_grupo: Esta classe persiste na base de dados os registros da tabela LY_REMOVE_MATRICULA_GRUPO.
 * 
 */
@Entity
@Table(name = "LY_REMOVE_MATRICULA_GRUPO")
public class Ly_remove_matricula_grupo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The fields carry no annotations, and only the getters and setters use their names, because
     * JPA derives property names from the getter names.
     */
    private String sessao_id;
    private String disciplina;
    private String tipo;
    private String turma;
    private Short ano;
    private Byte semestre;
    private String subturma1;
    private String subturma2;
    private String sit_matricula;
    private String sit_detalhe;
    private String obs;
    private String matriculanova;
    private Short serie_ideal;
    private Short serie_calculo;
    private String cobranca_sep;
    private Date dt_confirmacao;
    private Date dt_insercao;
    private Date dt_matricula;
    private String grupo_eletiva;
    private String confirmacao_lider;
    private String alocado;
    private String opcao;
    private String disciplina_subst;
    private String turma_subst;
    private String contexto;
    private String vermaxreprovacao;
    private String vervaga;
    private String vergrade;
    private String verhorario;
    private String verprereq;
    private String verlimitescreditos;
    private String verdiscipadap;
    private String verplanoestudo;
    private String vercargahoraria;
    private String aceite_online;
    private Long id;
    private String vergrupo;
    private Date dt_ultalt;
    private Long lanc_deb;
    private Long chave_prematr;

    /**
     * SESSAO_ID allows up to 40 characters, twice the 20-character width of DISCIPLINA and TURMA.
     */
    @Column(name = "SESSAO_ID", length = 40)
    public String getSessao_id() {
        return sessao_id;
    }
    
    public void setSessao_id(String sessao_id) {
        this.sessao_id = sessao_id;
    }

    @Column(name = "DISCIPLINA", length = 20)
    public String getDisciplina() {
        return disciplina;
    }
    
    public void setDisciplina(String disciplina) {
        this.disciplina = disciplina;
    }

    @Column(name = "TIPO", length = 50)
    public String getTipo() {
        return tipo;
    }
    
    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    @Column(name = "TURMA", length = 20)
    public String getTurma() {
        return turma;
    }
    
    public void setTurma(String turma) {
        this.turma = turma;
    }

    /**
     * A Short fits a precision-4 column: the largest value, 9999, is below the Short maximum of
     * 32767.
     */
    @Column(name = "ANO", precision = 4, scale = 0)
    public Short getAno() {
        return ano;
    }
    
    public void setAno(Short ano) {
        this.ano = ano;
    }

    /**
     * A Byte holds values up to 127, which covers a precision-2 column whose largest value is 99.
     */
    @Column(name = "SEMESTRE", precision = 2, scale = 0)
    public Byte getSemestre() {
        return semestre;
    }
    
    public void setSemestre(Byte semestre) {
        this.semestre = semestre;
    }

    /**
     * SUBTURMA1 and SUBTURMA2 are independent 20-character columns, and either may be null while
     * the other is set.
     */
    @Column(name = "SUBTURMA1", length = 20)
    public String getSubturma1() {
        return subturma1;
    }
    
    public void setSubturma1(String subturma1) {
        this.subturma1 = subturma1;
    }

    @Column(name = "SUBTURMA2", length = 20)
    public String getSubturma2() {
        return subturma2;
    }
    
    public void setSubturma2(String subturma2) {
        this.subturma2 = subturma2;
    }

    /**
     * SIT_MATRICULA is 100 characters wide, while SIT_DETALHE below allows 50.
     */
    @Column(name = "SIT_MATRICULA", length = 100)
    public String getSit_matricula() {
        return sit_matricula;
    }
    
    public void setSit_matricula(String sit_matricula) {
        this.sit_matricula = sit_matricula;
    }

    @Column(name = "SIT_DETALHE", length = 50)
    public String getSit_detalhe() {
        return sit_detalhe;
    }
    
    public void setSit_detalhe(String sit_detalhe) {
        this.sit_detalhe = sit_detalhe;
    }

    /**
     * OBS is the widest text column at 2000 characters, and nothing here truncates a longer string
     * before it is written.
     */
    @Column(name = "OBS", length = 2000)
    public String getObs() {
        return obs;
    }
    
    public void setObs(String obs) {
        this.obs = obs;
    }

    /**
     * This is a single-character column, and the class neither restricts nor interprets its
     * values.
     */
    @Column(name = "MATRICULANOVA", length = 1)
    public String getMatriculanova() {
        return matriculanova;
    }
    
    public void setMatriculanova(String matriculanova) {
        this.matriculanova = matriculanova;
    }

    /**
     * Precision 3 reaches 999, which a Short holds; SERIE_CALCULO below uses the same mapping.
     */
    @Column(name = "SERIE_IDEAL", precision = 3, scale = 0)
    public Short getSerie_ideal() {
        return serie_ideal;
    }
    
    public void setSerie_ideal(Short serie_ideal) {
        this.serie_ideal = serie_ideal;
    }

    @Column(name = "SERIE_CALCULO", precision = 3, scale = 0)
    public Short getSerie_calculo() {
        return serie_calculo;
    }
    
    public void setSerie_calculo(Short serie_calculo) {
        this.serie_calculo = serie_calculo;
    }

    @Column(name = "COBRANCA_SEP", length = 50)
    public String getCobranca_sep() {
        return cobranca_sep;
    }
    
    public void setCobranca_sep(String cobranca_sep) {
        this.cobranca_sep = cobranca_sep;
    }

    /**
     * None of the date columns is declared nullable = false, so each may be left null on insert.
     */
    @Column(name = "DT_CONFIRMACAO", length = 23)
    public Date getDt_confirmacao() {
        return dt_confirmacao;
    }
    
    public void setDt_confirmacao(Date dt_confirmacao) {
        this.dt_confirmacao = dt_confirmacao;
    }

    @Column(name = "DT_INSERCAO", length = 23)
    public Date getDt_insercao() {
        return dt_insercao;
    }
    
    public void setDt_insercao(Date dt_insercao) {
        this.dt_insercao = dt_insercao;
    }

    @Column(name = "DT_MATRICULA", length = 23)
    public Date getDt_matricula() {
        return dt_matricula;
    }
    
    public void setDt_matricula(Date dt_matricula) {
        this.dt_matricula = dt_matricula;
    }

    @Column(name = "GRUPO_ELETIVA", length = 20)
    public String getGrupo_eletiva() {
        return grupo_eletiva;
    }
    
    public void setGrupo_eletiva(String grupo_eletiva) {
        this.grupo_eletiva = grupo_eletiva;
    }

    @Column(name = "CONFIRMACAO_LIDER", length = 50)
    public String getConfirmacao_lider() {
        return confirmacao_lider;
    }
    
    public void setConfirmacao_lider(String confirmacao_lider) {
        this.confirmacao_lider = confirmacao_lider;
    }

    @Column(name = "ALOCADO",  length = 50)
    public String getAlocado() {
        return alocado;
    }
    
    public void setAlocado(String alocado) {
        this.alocado = alocado;
    }

    @Column(name = "OPCAO", length = 50)
    public String getOpcao() {
        return opcao;
    }
    
    public void setOpcao(String opcao) {
        this.opcao = opcao;
    }

    /**
     * DISCIPLINA_SUBST and TURMA_SUBST use the same 20-character width as DISCIPLINA and TURMA.
     */
    @Column(name = "DISCIPLINA_SUBST", length = 20)
    public String getDisciplina_subst() {
        return disciplina_subst;
    }
    
    public void setDisciplina_subst(String disciplina_subst) {
        this.disciplina_subst = disciplina_subst;
    }

    @Column(name = "TURMA_SUBST", length = 20)
    public String getTurma_subst() {
        return turma_subst;
    }
    
    public void setTurma_subst(String turma_subst) {
        this.turma_subst = turma_subst;
    }

    @Column(name = "CONTEXTO", length = 50)
    public String getContexto() {
        return contexto;
    }
    
    public void setContexto(String contexto) {
        this.contexto = contexto;
    }

    /**
     * This column and the VER* columns after it are one-character strings held as plain String
     * properties, and any value is passed through unchanged.
     */
    @Column(name = "VERMAXREPROVACAO", length = 1)
    public String getVermaxreprovacao() {
        return vermaxreprovacao;
    }
    
    public void setVermaxreprovacao(String vermaxreprovacao) {
        this.vermaxreprovacao = vermaxreprovacao;
    }

    @Column(name = "VERVAGA", length = 1)
    public String getVervaga() {
        return vervaga;
    }
    
    public void setVervaga(String vervaga) {
        this.vervaga = vervaga;
    }

    @Column(name = "VERGRADE", length = 1)
    public String getVergrade() {
        return vergrade;
    }
    
    public void setVergrade(String vergrade) {
        this.vergrade = vergrade;
    }

    @Column(name = "VERHORARIO", length = 1)
    public String getVerhorario() {
        return verhorario;
    }
    
    public void setVerhorario(String verhorario) {
        this.verhorario = verhorario;
    }

    @Column(name = "VERPREREQ", length = 1)
    public String getVerprereq() {
        return verprereq;
    }
    
    public void setVerprereq(String verprereq) {
        this.verprereq = verprereq;
    }

    @Column(name = "VERLIMITESCREDITOS", length = 1)
    public String getVerlimitescreditos() {
        return verlimitescreditos;
    }
    
    public void setVerlimitescreditos(String verlimitescreditos) {
        this.verlimitescreditos = verlimitescreditos;
    }

    @Column(name = "VERDISCIPADAP", length = 1)
    public String getVerdiscipadap() {
        return verdiscipadap;
    }
    
    public void setVerdiscipadap(String verdiscipadap) {
        this.verdiscipadap = verdiscipadap;
    }

    @Column(name = "VERPLANOESTUDO", length = 1)
    public String getVerplanoestudo() {
        return verplanoestudo;
    }
    
    public void setVerplanoestudo(String verplanoestudo) {
        this.verplanoestudo = verplanoestudo;
    }

    @Column(name = "VERCARGAHORARIA", length = 1)
    public String getVercargahoraria() {
        return vercargahoraria;
    }
    
    public void setVercargahoraria(String vercargahoraria) {
        this.vercargahoraria = vercargahoraria;
    }

    /**
     * ACEITE_ONLINE has the same one-character shape as the VER* columns around it.
     */
    @Column(name = "ACEITE_ONLINE", length = 1)
    public String getAceite_online() {
        return aceite_online;
    }
    
    public void setAceite_online(String aceite_online) {
        this.aceite_online = aceite_online;
    }

    /**
     * IDENTITY generation leaves ID unassigned until the insert runs; the database supplies the
     * value, and JPA writes it back into the property through setId.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "ID", nullable = false, precision = 18, scale = 0)
    public Long getId() {
        // Under property access, this getter is what JPA reads as the identifier, and the id field
        // is reached only through it.
        return id;
    }
    
    /**
     * A new instance starts with id null, which is the state an IDENTITY insert expects.
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * VERGRUPO comes after ID in the class but maps the same way as the other one-character VER*
     * columns.
     */
    @Column(name = "VERGRUPO", length = 1)
    public String getVergrupo() {
        return vergrupo;
    }
    
    public void setVergrupo(String vergrupo) {
        this.vergrupo = vergrupo;
    }

    /**
     * DT_ULTALT is a plain property like the other dates, and nothing in the class sets it when
     * the row changes.
     */
    @Column(name = "DT_ULTALT", length = 23)
    public Date getDt_ultalt() {
        return dt_ultalt;
    }
    
    public void setDt_ultalt(Date dt_ultalt) {
        this.dt_ultalt = dt_ultalt;
    }

    /**
     * Precision 10 reaches 9,999,999,999, which is beyond the int maximum of 2,147,483,647; an int
     * would overflow, so this column and CHAVE_PREMATR use Long.
     */
    @Column(name = "LANC_DEB", precision = 10, scale = 0)
    public Long getLanc_deb() {
        return lanc_deb;
    }
    
    public void setLanc_deb(Long lanc_deb) {
        this.lanc_deb = lanc_deb;
    }

    /**
     * Like every column except ID, this one is nullable, so a row can be written without this
     * value.
     */
    @Column(name = "CHAVE_PREMATR", precision = 10, scale = 0)
    public Long getChave_prematr() {
        return chave_prematr;
    }
    
    public void setChave_prematr(Long chave_prematr) {
        this.chave_prematr = chave_prematr;
    }
}
