package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Type;

@Entity
@Table(name = "LY_OPCOES_MATRICULA")
public class OpcoesMatricula implements Serializable {

    /**
     * The value stays fixed so that serialized copies remain readable; changing it makes instances
     * serialized before the change fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Representa a identificação do recurso de flexibilização de regras no momento da
     * realização de matrícula
     */
    private OpcoesMatriculaId id;

    /**
     * Refere-se ao curso associado ao recurso de flexibilização
     */
    private Curso curso;

    /**
     * Representa o ano (YYYY) associado ao recurso de flexibilização.
     */
    private Short ano;

    /**
     * Representa o período associado ao recurso de flexibilização.
     */
    private Byte periodo;

    /**
     * Representa a data/hora inicial de período de flexibilização de regras no momento da
     * matrícula
     */
    private Date dtinicio;

    /**
     * Representa a data/hora final de período de flexibilização de regras no momento da matrí
     * cula
     */
    private Date dtfim;

    /**
     * Representa a opção de flexibilização relacionada à regra "Apenas os alunos com matrículas
     * deferidas pela secretária podem ver e efetivar matrícula no período indicado"
     */
    private Boolean vermatricula;

    /**
     * Representa a opção de flexibilização relacionada à regra "para efetivar, enxergar, remo
     * ver disciplinas, o sistema verifica as pre-reqs definidas pela secretaria. Para qualquer
     * operação nas disciplinas não verifica pre-reqs"
     */
    private Boolean verprereq;

    /**
     * Representa a opção de flexibilização relacionada à regra "para efetivar, enxergar, remo
     * ver disciplinas, o sistema verifica as vagas da disciplina. Para qualquer operação nas
     * disciplinas não verifica se há vagas, considerando-as ilimitadas"
     */
    private Boolean vervaga;

    /**
     * Representa a opção de flexibilização relacionada à regra "para efetivar, enxergar, remo
     * ver disciplinas, o sistema verifica se os horários entre disciplinas se chocam. Para qual
     * quer operação nas disciplinas não considera choque de horários"
     */
    private Boolean verhorario;

    /**
     * Representa a opção de flexibilização relacionada à regra "antes de enxergar ou efetivar
     * matrícula, o sistema leva o aluno para a tela de progressão"
     */
    private Boolean progressaojarealizada;

    /**
     * Representa a opção de flexibilização relacionada à regra "ao avançar para nova fase, o s
     * istema permite ao aluno se matricular em disciplinas de fases anteriores"
     */
    private Boolean podeadiantardisc;

    /**
     * Representa a opção de flexibilização relacionada à regra "ao efetuar matrícula, permite
     * que a secretária inclua disciplinas que não pertencem a lista de disciplinas definidas pe
     * la grade curricular"
     */
    private Boolean matricforagrade;

    /**
     * Representa a opção de flexibilização relacionada à regra "caso o contrato emita algum bo
     * leto, permite a emissão do mesmo"
     */
    private Boolean geraboleto;

    /**
     * Representa a opção de flexibilização relacionada à regra "O Contrato a ser emitido na ma
     * trícula será" (C)hamada de matrícula ou (V)alores. O contrato pode ser emitido para a ma
     * trícula selecionada (tipo de matrícula e período letivo) ou com relação aos valores a se
     * rem pagos na matrícula.
     */
    private String tipomatricula;

    /**
     * Representa a opção de flexibilização relacionada à situação(ões) permitida(s) ao efetuar
     * a matrícula, em matrícula: - somente: um aluno que seja considerado apenas como tal;- som
     * ente(Regular): permite a matrícula apenas ao aluno considerado como tal e regular;- expl
     * orar: aluno considerado como repetente ou cancelado pela instituição; - todos: nenhuma re
     * stricao de situação.
     */
    private String situacaomatricula;

    /**
     * Representa a opção de flexibilização relacionada à regra "Não considera dívidas de bibli
     * oteca na emissão do boleto e efetivação"
     */
    private Boolean verDivBiblio;

    /**
     * Representa a opção de flexibilização relacionada à regra "Não considera dívidas de finan
     * ceiro na emissão do boleto e efetivação"
     */
    private Boolean verFinanceiro;

    /**
     * Representa a opção de flexibilização relacionada à regra "Permite que o aluno altere a m
     * atrícula do próximo ano, estando no presente ano."
     */
    private Boolean permiteAlteracao;

    /**
     * Quando não nula, exibe esta String de instruçõe para o aluno, ao acessar semestre
     */
    private String instrucoes;

    /**
     * Quando true, indica que o contrato de prestação de Serviço será emitido para a condição
     */
    private Boolean imprimeContrato;

    /**
     * Quando true, indica que o requerimento do contrato de prestação de Serviço será emitido 
     * para a condição
     */
    private Boolean imprimeRequerimento;

    /**
     * Indica que serão habilitadas nesta opção na matrícula, possivel atualizar dados cadastra
     * is no momento da matrícula
     */
    private Boolean atualizaDadosCad;

    /**
     * Representa a opção de flexibilizaçã ao efetuar a matrícula, alterar a matr
     * ícula anterior, seja próxima matrícula ou do período atual.
     */
    private Boolean alteraMatrComDivida;

    /**
     * Representa se deve aparecer um combo com os turnos legados ao curso durante o cadastro d
     * a matrícula
     */
    private Boolean verturno;

    /**
     * Representa a opção de flexibilização relacionada à regra "o sistema permite a inserção d
     * e disciplinas. Em caso de false, os campos destinados a inserção de disciplinas serão inv
     * isibilizados na página"
     */
    private Boolean permiteInsercao;

    /**
     * Representa a opção de flexibilização relacionada à regra "o sistema permite a remoção de
     * disciplinas. Em caso de false, a opção de remover será invisibilizada na página"
     */
    private Boolean permiteRemocao;

    /**
     * Representa a opção de flexibilização relacionada à regra "o sistema exibirá a localização
     * da disciplina. Em caso de false, o campo será invisibilizado na página"
     */
    private Boolean verUnidadeFisica;

    /**
     * Representa a opção de flexibilização relacionada à regra "ao efetuar a matrícula, o aluno
     * pode alterar dados cadastrais exixstentes na tab. CC_RESPONSAVEL_FINANCEIRO. Em caso de
     * false, nada será exibido.
     */
    private Boolean atualizaRespFinanceiro;

    /**
     * Representa a opção de flexibilização relacionada à regra "ao efetuar a matrícula, O sist
     * ema irá validar caso o aluno está com a situação do processo PROC_ANALISE_DOCUMENTACAO c
     * om restrição. Em caso de false, nada será exibido.
     */
    private Boolean verDocumentos;

    private Boolean verCurso;

    /**
     * Gere a opção de flexibilização relacionada à regra "Permitir que o aluno se matricule em
     * uma disciplina relacionada a uma equivalencia da mesma."
     */
    private Boolean permiteEquivalencia;

    /**
     * Refere-se à opção de flexibilização relacionada a regra: Permite que o contrato seja exe
     * cutado sem a emissão de boletos.
     */
    private Boolean contratoSemBoleto;

    /**
     * Refere-se à opção de flexibilização relacionada a regra: Permite que o boleto seja emiti
     * do mesmo que não haja aceite
     */
    private Boolean boletoSemAceite;

    private Boolean verCurriculo;

    private Boolean matrSemProgressao;

    /**
     * Exibir contrato para matrícula semestral ou tecnica de acordo com o serviço solicitado
     */
    private String servico;

    /**
     * Texto que será exibido em forma de aviso para o apurador antes de configurar as matriculas
     * .
     */
    private String mensagem;

    /**
     * Texto que será exibido ao aluno quando este não tiver o curso liberado para matrícula
     */
    private String mensagemNaoAutoriza;

    /**
     * Quando sim, indica que a matrícula técnica deve, obrigatoriamente, possuir uma turma vin
     * culada
     */
    private Boolean turmaObrigatoria;

    private Boolean confirmaProgressaoAceite;

    private Boolean listarDiscipPendentes;

    private Boolean bloqueiaAluReg;

    private Boolean exibirContratoSemestre;

    private Boolean inadimplenteContrato;

    private Boolean inadimplenteBoleto;

    private Boolean aceite;

    private String mensagemPosAceiteInadimp;

    private String mensagemPosAceiteAdimp;

    private Boolean mostrarprereq;

    /**
     * Seta para verificar se da bloqueia a matrícula se existir outra com aceite positivo.
     */
    private Boolean bloqueiaMatrEfetivadas;

    /**
     * Quando sim será removido o contrato de acordo com a chamada de matricula e mensagem
     */
    private Boolean removeContrato;

    /**
     * Mensagem a ser apresentada ao remover contrato
     */
    private String removeContratoMensagem;

    /**
     * Se sim, o montador de turmas irá bloquear a seleção de disciplinas diferentes que sendo
     * repetentes por nota
     */
    private Boolean soDiscipRepNota;

    /**
     * Se é sim bloqueia a emissão do contrato caso o aluno não tenha configurado um plano de p
     * agamento
     */
    private Boolean validaPlanoPgto;

    /**
     * Posibilita a exibição do botão exibir desconto, desconto e valor liquido parcial na aba 
     * Riscos
     */
    private Boolean exibirSimulaValor;

    /**
     * The set starts empty, so an entity built with the no-argument or the shorter constructor can
     * take new items without a null check.
     */
    private Set<OpcoesMatrHabilitacao> opcoesMatrHabilitacaos = new HashSet<OpcoesMatrHabilitacao>(
            0);

    public OpcoesMatricula() {
    }

    /**
     * This constructor takes exactly the values whose columns are declared nullable = false, plus
     * the key and the course, so an entity built here can be inserted without breaking a not-null
     * rule. Every optional column stays null, and the habilitação set stays the empty set from its
     * declaration. When a column becomes not null, add it here as well.
     */
    public OpcoesMatricula(
            OpcoesMatriculaId id,
            Curso curso,
            Short ano,
            Byte periodo,
            Date dtinicio,
            Date dtfim,
            Boolean vermatricula,
            Boolean verprereq,

            Boolean vervaga,
            Boolean verhorario,
            Boolean progressaojarealizada,
            Boolean podeadiantardisc,
            Boolean matricforagrade,
            Boolean geraboleto,
            String tipomatricula,
            Boolean verFinanceiro,
            Boolean permiteAlteracao,
            Boolean imprimeContrato,
            Boolean imprimeRequerimento,
            Boolean atualizaDadosCad,
            Boolean alteraMatrComDivida,
            Boolean verturno,
            Boolean permiteInsercao,
            Boolean permiteRemocao,
            Boolean verUnidadeFisica,
            Boolean atualizaRespFinanceiro,
            Boolean verDocumentos,
            Boolean verCurso,
            Boolean contratoSemBoleto,
            Boolean boletoSemAceite,
            Boolean matrSemProgressao,
            Boolean confirmaProgressaoAceite) {
        this.id = id;
        this.curso = curso;
        this.ano = ano;
        this.periodo = periodo;
        this.dtinicio = dtinicio;
        this.dtfim = dtfim;
        this.vermatricula = vermatricula;
        this.verprereq = verprereq;

        this.vervaga = vervaga;
        this.verhorario = verhorario;
        this.progressaojarealizada = progressaojarealizada;
        this.podeadiantardisc = podeadiantardisc;
        this.matricforagrade = matricforagrade;
        this.geraboleto = geraboleto;
        this.tipomatricula = tipomatricula;
        this.verFinanceiro = verFinanceiro;
        this.permiteAlteracao = permiteAlteracao;
        this.imprimeContrato = imprimeContrato;
        this.imprimeRequerimento = imprimeRequerimento;
        this.atualizaDadosCad = atualizaDadosCad;
        this.alteraMatrComDivida = alteraMatrComDivida;
        this.verturno = verturno;
        this.permiteInsercao = permiteInsercao;
        this.permiteRemocao = permiteRemocao;
        this.verUnidadeFisica = verUnidadeFisica;
        this.atualizaRespFinanceiro = atualizaRespFinanceiro;
        this.verDocumentos = verDocumentos;
        this.verCurso = verCurso;

        this.contratoSemBoleto = contratoSemBoleto;
        this.boletoSemAceite = boletoSemAceite;
        this.matrSemProgressao = matrSemProgressao;
        this.confirmaProgressaoAceite = confirmaProgressaoAceite;
    }

    /**
     * This constructor fills every field except validaPlanoPgto and exibirSimulaValor, which stay
     * null; both map to nullable columns. The set argument is stored as given, not copied, so the
     * caller and this entity share it. Passing null replaces the empty default with null, and
     * later reads of the set must then handle null.
     */
    public OpcoesMatricula(
            OpcoesMatriculaId id,
            Curso curso,
            Short ano,
            Byte periodo,
            Date dtinicio,
            Date dtfim,
            Boolean vermatricula,
            Boolean verprereq,

            Boolean vervaga,
            Boolean verhorario,
            Boolean progressaojarealizada,
            Boolean podeadiantardisc,
            Boolean matricforagrade,
            Boolean geraboleto,
            String tipomatricula,
            String situacaomatricula,
            Boolean verDivBiblio,
            Boolean verFinanceiro,
            Boolean permiteAlteracao,
            String instrucoes,
            Boolean imprimeContrato,
            Boolean imprimeRequerimento,
            Boolean atualizaDadosCad,
            Boolean alteraMatrComDivida,
            Boolean verturno,
            Boolean permiteInsercao,
            Boolean permiteRemocao,
            Boolean verUnidadeFisica,
            Boolean atualizaRespFinanceiro,
            Boolean verDocumentos,
            Boolean verCurso,
            Boolean permiteEquivalencia,
            Boolean contratoSemBoleto,
            Boolean boletoSemAceite,
            Boolean verCurriculo,
            Boolean matrSemProgressao,
            String servico,
            String mensagem,
            String mensagemNaoAutoriza,
            Boolean turmaObrigatoria,
            Boolean confirmaProgressaoAceite,
            Boolean listarDiscipPendentes,
            Boolean bloqueiaAluReg,
            Boolean exibirContratoSemestre,
            Boolean inadimplenteContrato,
            Boolean inadimplenteBoleto,
            Boolean aceite,
            String mensagemPosAceiteInadimp,
            String mensagemPosAceiteAdimp,
            Boolean mostrarprereq,
            Boolean bloqueiaMatrEfetivadas,
            Boolean removeContrato,
            String removeContratoMensagem,
            Boolean soDiscipRepNota,
            Set<OpcoesMatrHabilitacao> opcoesMatrHabilitacaos) {
        this.id = id;
        this.curso = curso;
        this.ano = ano;
        this.periodo = periodo;
        this.dtinicio = dtinicio;
        this.dtfim = dtfim;
        this.vermatricula = vermatricula;
        this.verprereq = verprereq;

        this.vervaga = vervaga;
        this.verhorario = verhorario;
        this.progressaojarealizada = progressaojarealizada;
        this.podeadiantardisc = podeadiantardisc;
        this.matricforagrade = matricforagrade;
        this.geraboleto = geraboleto;
        this.tipomatricula = tipomatricula;
        this.situacaomatricula = situacaomatricula;
        this.verDivBiblio = verDivBiblio;
        this.verFinanceiro = verFinanceiro;
        this.permiteAlteracao = permiteAlteracao;
        this.instrucoes = instrucoes;
        this.imprimeContrato = imprimeContrato;
        this.imprimeRequerimento = imprimeRequerimento;
        this.atualizaDadosCad = atualizaDadosCad;
        this.alteraMatrComDivida = alteraMatrComDivida;
        this.verturno = verturno;
        this.permiteInsercao = permiteInsercao;
        this.permiteRemocao = permiteRemocao;
        this.verUnidadeFisica = verUnidadeFisica;
        this.atualizaRespFinanceiro = atualizaRespFinanceiro;
        this.verDocumentos = verDocumentos;
        this.verCurso = verCurso;
        this.permiteEquivalencia = permiteEquivalencia;
        this.contratoSemBoleto = contratoSemBoleto;
        this.boletoSemAceite = boletoSemAceite;
        this.verCurriculo = verCurriculo;
        this.matrSemProgressao = matrSemProgressao;
        this.servico = servico;
        this.mensagem = mensagem;
        this.mensagemNaoAutoriza = mensagemNaoAutoriza;
        this.turmaObrigatoria = turmaObrigatoria;
        this.confirmaProgressaoAceite = confirmaProgressaoAceite;
        this.listarDiscipPendentes = listarDiscipPendentes;
        this.bloqueiaAluReg = bloqueiaAluReg;
        this.exibirContratoSemestre = exibirContratoSemestre;
        this.inadimplenteContrato = inadimplenteContrato;
        this.inadimplenteBoleto = inadimplenteBoleto;
        this.aceite = aceite;
        this.mensagemPosAceiteInadimp = mensagemPosAceiteInadimp;
        this.mensagemPosAceiteAdimp = mensagemPosAceiteAdimp;
        this.mostrarprereq = mostrarprereq;
        this.bloqueiaMatrEfetivadas = bloqueiaMatrEfetivadas;
        this.removeContrato = removeContrato;
        this.removeContratoMensagem = removeContratoMensagem;
        this.soDiscipRepNota = soDiscipRepNota;

        this.opcoesMatrHabilitacaos = opcoesMatrHabilitacaos;
    }

    /**
     * The key's "curso" part is written to CURSO, the same column that the curso association
     * reads. That association is neither insertable nor updatable, so this key is the only source
     * of the stored course, and a new row needs its id filled with the course code before it is
     * saved. OPCAO allows six digits and no decimals, so 999999 is the largest option number.
     */
    @EmbeddedId
    @AttributeOverrides( {
            @AttributeOverride(
                    name = "curso",
                    column = @Column(
            name = "CURSO",
            nullable = false,
            length = 20)),
            @AttributeOverride(
                    name = "opcao",
                    column = @Column(
            name = "OPCAO",
            nullable = false,
            precision = 6,
            scale = 0))})
    public OpcoesMatriculaId getId() {
        return this.id;
    }

    /**
     * Hibernate refuses a flush when the key of an instance already attached to a session has been
     * altered, so set the id only before the first save.
     */
    public void setId(OpcoesMatriculaId id) {
        this.id = id;
    }

    /**
     * This association is a read-only view of the CURSO column shared with the key. Keep id and
     * curso pointing at the same course, or the object in memory will disagree with what is
     * reloaded. It is fetched lazily, so touching it outside an open session can fail.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CURSO",
            nullable = false,
            insertable = false,
            updatable = false)
    public Curso getCurso() {
        return this.curso;
    }

    /**
     * This changes only the loaded object and never the stored course, because the join column is
     * neither insertable nor updatable. To move a row to another course, change the key instead.
     */
    public void setCurso(Curso curso) {
        this.curso = curso;
    }

    /**
     * Short holds a four-digit year, since its range reaches 32767.
     */
    @Column(name = "ANO",
            nullable = false,
            length = 4)
    public Short getAno() {
        return this.ano;
    }

    public void setAno(Short ano) {
        this.ano = ano;
    }

    /**
     * Byte holds values up to 127, which leaves room for any two-digit period number.
     */
    @Column(name = "PERIODO",
            nullable = false,
            length = 2)
    public Byte getPeriodo() {
        return this.periodo;
    }

    public void setPeriodo(Byte periodo) {
        this.periodo = periodo;
    }

    /**
     * TIMESTAMP keeps the time of day, so the flexibility window opens and closes at exact moments
     * rather than on whole days. The length of 23 matches a timestamp written as "yyyy-MM-dd
     * HH:mm:ss.SSS": 10 date characters, one space, 8 time characters and 4 for the milliseconds
     * (10 + 1 + 8 + 4 = 23).
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DTINICIO",
            nullable = false,
            length = 23)
    public Date getDtinicio() {
        // This returns the stored Date itself, and Date is mutable. Changing the returned object
        // changes this entity's state, which can be written back on the next flush.
        return this.dtinicio;
    }

    public void setDtinicio(Date dtinicio) {
        this.dtinicio = dtinicio;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DTFIM",
            nullable = false,
            length = 23)
    public Date getDtfim() {
        // This also returns the stored Date itself, so changes made by a caller reach the entity.
        // Nothing here checks that dtfim falls after dtinicio.
        return this.dtfim;
    }

    public void setDtfim(Date dtfim) {
        this.dtfim = dtfim;
    }

    @Column(name = "VERMATRICULA",
            nullable = false,
            length = 1)
    @Type(type = "sim_nao")
    public Boolean getVermatricula() {
        return this.vermatricula;
    }

    public void setVermatricula(Boolean vermatricula) {
        this.vermatricula = vermatricula;
    }

    @Column(name = "VERPREREQ",
            nullable = false,
            length = 1)
    @Type(type = "sim_nao")
    public Boolean getVerprereq() {
        return this.verprereq;
    }

    public void setVerprereq(Boolean verprereq) {
        this.verprereq = verprereq;
    }

    @Column(name = "VERVAGA",
            nullable = false,
            length = 1)
    @Type(type = "sim_nao")
    public Boolean getVervaga() {
        return this.vervaga;
    }

    public void setVervaga(Boolean vervaga) {
        this.vervaga = vervaga;
    }

    @Column(name = "VERHORARIO",
            nullable = false,
            length = 1)
    @Type(type = "sim_nao")
    public Boolean getVerhorario() {
        return this.verhorario;
    }

    public void setVerhorario(Boolean verhorario) {
        this.verhorario = verhorario;
    }

    @Column(name = "PROGRESSAOJAREALIZADA",
            nullable = false,
            length = 1)
    @Type(type = "sim_nao")
    public Boolean getProgressaojarealizada() {
        return this.progressaojarealizada;
    }

    public void setProgressaojarealizada(Boolean progressaojarealizada) {
        this.progressaojarealizada = progressaojarealizada;
    }

    @Column(name = "PODEADIANTARDISC",
            nullable = false,
            length = 1)
    @Type(type = "sim_nao")
    public Boolean getPodeadiantardisc() {
        return this.podeadiantardisc;
    }

    public void setPodeadiantardisc(Boolean podeadiantardisc) {
        this.podeadiantardisc = podeadiantardisc;
    }

    @Column(name = "MATRICFORAGRADE",
            nullable = false,
            length = 1)
    @Type(type = "sim_nao")
    public Boolean getMatricforagrade() {
        return this.matricforagrade;
    }

    public void setMatricforagrade(Boolean matricforagrade) {
        this.matricforagrade = matricforagrade;
    }

    @Column(name = "GERABOLETO",
            nullable = false,
            length = 1)
    @Type(type = "sim_nao")
    public Boolean getGeraboleto() {
        return this.geraboleto;
    }

    public void setGeraboleto(Boolean geraboleto) {
        this.geraboleto = geraboleto;
    }

    /**
     * This string is mandatory, and both constructors set it. Its 20-character limit is enforced
     * only by the database.
     */
    @Column(name = "TIPOMATRICULA",
            nullable = false,
            length = 20)
    public String getTipomatricula() {
        return this.tipomatricula;
    }

    public void setTipomatricula(String tipomatricula) {
        this.tipomatricula = tipomatricula;
    }

    /**
     * This column accepts null, and the shorter constructor leaves it null, so code that reads the
     * allowed situations must treat null as a possible value.
     */
    @Column(name = "SITUACAOMATRICULA",
            length = 20)
    public String getSituacaomatricula() {
        return this.situacaomatricula;
    }

    public void setSituacaomatricula(String situacaomatricula) {
        this.situacaomatricula = situacaomatricula;
    }

    /**
     * Unlike VER_FINANCEIRO, this column accepts null, and the shorter constructor leaves it null.
     * Readers must handle null separately from false, and the same holds for every sim_nao flag
     * mapped without nullable = false.
     */
    @Column(name = "VER_DIV_BIBLIO",
            length = 1)
    @Type(type = "sim_nao")
    public Boolean getVerDivBiblio() {
        return this.verDivBiblio;
    }

    public void setVerDivBiblio(Boolean verDivBiblio) {
        this.verDivBiblio = verDivBiblio;
    }

    @Column(name = "VER_FINANCEIRO",
            nullable = false,
            length = 1)
    @Type(type = "sim_nao")
    public Boolean getVerFinanceiro() {
        return this.verFinanceiro;
    }

    public void setVerFinanceiro(Boolean verFinanceiro) {
        this.verFinanceiro = verFinanceiro;
    }

    @Column(name = "PERMITE_ALTERACAO",
            nullable = false,
            length = 1)
    @Type(type = "sim_nao")
    public Boolean getPermiteAlteracao() {
        return this.permiteAlteracao;
    }

    public void setPermiteAlteracao(Boolean permiteAlteracao) {
        this.permiteAlteracao = permiteAlteracao;
    }

    /**
     * This column accepts null and holds up to 2000 characters. The shorter constructor leaves it
     * null.
     */
    @Column(name = "INSTRUCOES",
            length = 2000)
    public String getInstrucoes() {
        return this.instrucoes;
    }

    public void setInstrucoes(String instrucoes) {
        this.instrucoes = instrucoes;
    }

    @Column(name = "IMPRIME_CONTRATO",
            nullable = false,
            length = 1)
    @Type(type = "sim_nao")
    public Boolean getImprimeContrato() {
        return this.imprimeContrato;
    }

    public void setImprimeContrato(Boolean imprimeContrato) {
        this.imprimeContrato = imprimeContrato;
    }

    @Column(name = "IMPRIME_REQUERIMENTO",
            nullable = false,
            length = 1)
    @Type(type = "sim_nao")
    public Boolean getImprimeRequerimento() {
        return this.imprimeRequerimento;
    }

    public void setImprimeRequerimento(Boolean imprimeRequerimento) {
        this.imprimeRequerimento = imprimeRequerimento;
    }

    @Column(name = "ATUALIZA_DADOS_CAD",
            nullable = false,
            length = 1)
    @Type(type = "sim_nao")
    public Boolean getAtualizaDadosCad() {
        return this.atualizaDadosCad;
    }

    public void setAtualizaDadosCad(Boolean atualizaDadosCad) {
        this.atualizaDadosCad = atualizaDadosCad;
    }

    @Column(name = "ALTERA_MATR_COM_DIVIDA",
            nullable = false,
            length = 1)
    @Type(type = "sim_nao")
    public Boolean getAlteraMatrComDivida() {
        return this.alteraMatrComDivida;
    }

    public void setAlteraMatrComDivida(Boolean alteraMatrComDivida) {
        this.alteraMatrComDivida = alteraMatrComDivida;
    }

    @Column(name = "VERTURNO",
            nullable = false,
            length = 1)
    @Type(type = "sim_nao")
    public Boolean getVerturno() {
        return this.verturno;
    }

    public void setVerturno(Boolean verturno) {
        this.verturno = verturno;
    }

    @Column(name = "PERMITE_INSERCAO",
            nullable = false,
            length = 1)
    @Type(type = "sim_nao")
    public Boolean getPermiteInsercao() {
        return this.permiteInsercao;
    }

    public void setPermiteInsercao(Boolean permiteInsercao) {
        this.permiteInsercao = permiteInsercao;
    }

    @Column(name = "PERMITE_REMOCAO",
            nullable = false,
            length = 1)
    @Type(type = "sim_nao")
    public Boolean getPermiteRemocao() {
        return this.permiteRemocao;
    }

    public void setPermiteRemocao(Boolean permiteRemocao) {
        this.permiteRemocao = permiteRemocao;
    }

    @Column(name = "VER_UNIDADE_FISICA",
            nullable = false,
            length = 1)
    @Type(type = "sim_nao")
    public Boolean getVerUnidadeFisica() {
        return this.verUnidadeFisica;
    }

    public void setVerUnidadeFisica(Boolean verUnidadeFisica) {
        this.verUnidadeFisica = verUnidadeFisica;
    }

    @Column(name = "ATUALIZA_RESP_FINANCEIRO",
            nullable = false,
            length = 1)
    @Type(type = "sim_nao")
    public Boolean getAtualizaRespFinanceiro() {
        return this.atualizaRespFinanceiro;
    }

    public void setAtualizaRespFinanceiro(Boolean atualizaRespFinanceiro) {
        this.atualizaRespFinanceiro = atualizaRespFinanceiro;
    }

    @Column(name = "VER_DOCUMENTOS",
            nullable = false,
            length = 1)
    @Type(type = "sim_nao")
    public Boolean getVerDocumentos() {
        return this.verDocumentos;
    }

    public void setVerDocumentos(Boolean verDocumentos) {
        this.verDocumentos = verDocumentos;
    }

    @Column(name = "VER_CURSO",
            nullable = false,
            length = 1)
    @Type(type = "sim_nao")
    public Boolean getVerCurso() {
        return this.verCurso;
    }

    public void setVerCurso(Boolean verCurso) {
        this.verCurso = verCurso;
    }

    @Column(name = "PERMITE_EQUIVALENCIA",
            length = 1)
    @Type(type = "sim_nao")
    public Boolean getPermiteEquivalencia() {
        return this.permiteEquivalencia;
    }

    public void setPermiteEquivalencia(Boolean permiteEquivalencia) {
        this.permiteEquivalencia = permiteEquivalencia;
    }

    @Column(name = "CONTRATO_SEM_BOLETO",
            nullable = false,
            length = 1)
    @Type(type = "sim_nao")
    public Boolean getContratoSemBoleto() {
        return this.contratoSemBoleto;
    }

    public void setContratoSemBoleto(Boolean contratoSemBoleto) {
        this.contratoSemBoleto = contratoSemBoleto;
    }

    @Column(name = "BOLETO_SEM_ACEITE",
            nullable = false,
            length = 1)
    @Type(type = "sim_nao")
    public Boolean getBoletoSemAceite() {
        return this.boletoSemAceite;
    }

    public void setBoletoSemAceite(Boolean boletoSemAceite) {
        this.boletoSemAceite = boletoSemAceite;
    }

    /**
     * This flag is nullable, and the shorter constructor never sets it, so it stays null there. It
     * can be null even when VER_CURSO is filled.
     */
    @Column(name = "VER_CURRICULO", length = 1)
    @Type(type = "sim_nao")
    public Boolean getVerCurriculo() {
        return this.verCurriculo;
    }

    public void setVerCurriculo(Boolean verCurriculo) {
        this.verCurriculo = verCurriculo;
    }

    @Column(name = "MATR_SEM_PROGRESSAO",
            nullable = false,
            length = 1)
    @Type(type = "sim_nao")
    public Boolean getMatrSemProgressao() {
        return this.matrSemProgressao;
    }

    public void setMatrSemProgressao(Boolean matrSemProgressao) {
        this.matrSemProgressao = matrSemProgressao;
    }

    @Column(name = "SERVICO", length = 20)
    public String getServico() {
        return this.servico;
    }

    public void setServico(String servico) {
        this.servico = servico;
    }

    @Column(name = "MENSAGEM", length = 2000)
    public String getMensagem() {
        return this.mensagem;
    }

    public void setMensagem(String mensagem) {
        this.mensagem = mensagem;
    }

    @Column(name = "MENSAGEM_NAO_AUTORIZA",
            length = 2000)
    public String getMensagemNaoAutoriza() {
    // This getter reads the same field as the others, without the "this." prefix.
    return mensagemNaoAutoriza;
    }

    public void setMensagemNaoAutoriza(String mensagemNaoAutoriza) {
    this.mensagemNaoAutoriza = mensagemNaoAutoriza;
    }

    /**
     * This column is nullable and only the full constructor sets it, so entities built with the
     * shorter constructor store null here.
     */
    @Column(name = "TURMA_OBRIGATORIA", length = 1)
    @Type(type = "sim_nao")
    public Boolean getTurmaObrigatoria() {
        return this.turmaObrigatoria;
    }

    public void setTurmaObrigatoria(Boolean turmaObrigatoria) {
        this.turmaObrigatoria = turmaObrigatoria;
    }

    /**
     * This column is not null and is among the values the shorter constructor requires. The same
     * holds for MATR_SEM_PROGRESSAO, CONTRATO_SEM_BOLETO and BOLETO_SEM_ACEITE.
     */
    @Column(name = "CONFIRMA_PROGRESSAO_ACEITE",
            nullable = false,
            length = 1)
    @Type(type = "sim_nao")
    public Boolean getConfirmaProgressaoAceite() {
        return this.confirmaProgressaoAceite;
    }

    public void setConfirmaProgressaoAceite(Boolean confirmaProgressaoAceite) {
        this.confirmaProgressaoAceite = confirmaProgressaoAceite;
    }

    @Column(name = "LISTAR_DISCIP_PENDENTES",
            length = 1)
    @Type(type = "sim_nao")
    public Boolean getListarDiscipPendentes() {
        return this.listarDiscipPendentes;
    }

    public void setListarDiscipPendentes(Boolean listarDiscipPendentes) {
        this.listarDiscipPendentes = listarDiscipPendentes;
    }

    @Column(name = "BLOQUEIA_ALU_REG", length = 1)
    @Type(type = "sim_nao")
    public Boolean getBloqueiaAluReg() {
        return this.bloqueiaAluReg;
    }

    public void setBloqueiaAluReg(Boolean bloqueiaAluReg) {
        this.bloqueiaAluReg = bloqueiaAluReg;
    }

    @Column(name = "EXIBIR_CONTRATO_SEMESTRE",
            length = 1)
    @Type(type = "sim_nao")
    public Boolean getExibirContratoSemestre() {
        return this.exibirContratoSemestre;
    }

    public void setExibirContratoSemestre(Boolean exibirContratoSemestre) {
        this.exibirContratoSemestre = exibirContratoSemestre;
    }

    @Column(name = "INADIMPLENTE_CONTRATO", length = 1)
    @Type(type = "sim_nao")
    public Boolean getInadimplenteContrato() {
        return this.inadimplenteContrato;
    }

    public void setInadimplenteContrato(Boolean inadimplenteContrato) {
        this.inadimplenteContrato = inadimplenteContrato;
    }

    @Column(name = "INADIMPLENTE_BOLETO", length = 1)
    @Type(type = "sim_nao")
    public Boolean getInadimplenteBoleto() {
        return this.inadimplenteBoleto;
    }

    public void setInadimplenteBoleto(Boolean inadimplenteBoleto) {
        this.inadimplenteBoleto = inadimplenteBoleto;
    }

    @Column(name = "ACEITE", length = 1)
    @Type(type = "sim_nao")
    public Boolean getAceite() {
        return this.aceite;
    }

    public void setAceite(Boolean aceite) {
        this.aceite = aceite;
    }

    @Column(name = "MENSAGEM_POS_ACEITE_INADIMP",
            length = 2000)
    public String getMensagemPosAceiteInadimp() {
        return this.mensagemPosAceiteInadimp;
    }

    public void setMensagemPosAceiteInadimp(String mensagemPosAceiteInadimp) {
        this.mensagemPosAceiteInadimp = mensagemPosAceiteInadimp;
    }

    @Column(name = "MENSAGEM_POS_ACEITE_ADIMP",
            length = 2000)
    public String getMensagemPosAceiteAdimp() {
        return this.mensagemPosAceiteAdimp;
    }

    public void setMensagemPosAceiteAdimp(String mensagemPosAceiteAdimp) {
        this.mensagemPosAceiteAdimp = mensagemPosAceiteAdimp;
    }

    @Column(name = "MOSTRARPREREQ", length = 1)
    @Type(type = "sim_nao")
    public Boolean getMostrarprereq() {
        return this.mostrarprereq;
    }

    public void setMostrarprereq(Boolean mostrarprereq) {
        this.mostrarprereq = mostrarprereq;
    }

    @Column(name = "BLOQUEIA_MATR_EFETIVADAS",
            length = 1)
    @Type(type = "sim_nao")
    public Boolean getBloqueiaMatrEfetivadas() {
        return this.bloqueiaMatrEfetivadas;
    }

    public void setBloqueiaMatrEfetivadas(Boolean bloqueiaMatrEfetivadas) {
        this.bloqueiaMatrEfetivadas = bloqueiaMatrEfetivadas;
    }

    @Column(name = "REMOVE_CONTRATO", length = 1)
    @Type(type = "sim_nao")
    public Boolean getRemoveContrato() {
        return this.removeContrato;
    }

    public void setRemoveContrato(Boolean removeContrato) {
        this.removeContrato = removeContrato;
    }

    /**
     * This text column holds up to 500 characters, a quarter of the 2000 allowed for the other
     * message columns, so text moved between them may not fit.
     */
    @Column(name = "REMOVE_CONTRATO_MENSAGEM",
            length = 500)
    public String getRemoveContratoMensagem() {
        return this.removeContratoMensagem;
    }

    public void setRemoveContratoMensagem(String removeContratoMensagem) {
        this.removeContratoMensagem = removeContratoMensagem;
    }

    @Column(name = "SO_DISCIP_REP_NOTA", length = 1)
    @Type(type = "sim_nao")
    public Boolean getSoDiscipRepNota() {
        return this.soDiscipRepNota;
    }

    public void setSoDiscipRepNota(Boolean soDiscipRepNota) {
        this.soDiscipRepNota = soDiscipRepNota;
    }

    /**
     * No constructor sets this flag or exibirSimulaValor, so both stay null until their setters
     * are called, and their nullable columns store null.
     */
    @Column(name = "VALIDA_PLANO_PGTO", length = 1)
    @Type(type = "sim_nao")
    public Boolean getValidaPlanoPgto() {
        return this.validaPlanoPgto;
    }

    public void setValidaPlanoPgto(Boolean validaPlanoPgto) {
        this.validaPlanoPgto = validaPlanoPgto;
    }

    @Column(name = "EXIBIR_SIMULA_VALOR", length = 1)
    @Type(type = "sim_nao")
    public Boolean getExibirSimulaValor() {
        return this.exibirSimulaValor;
    }

    public void setExibirSimulaValor(Boolean exibirSimulaValor) {
        this.exibirSimulaValor = exibirSimulaValor;
    }

    /**
     * This is the inverse side of the relation, named by mappedBy "opcoesMatricula". Hibernate
     * stores the link from each OpcoesMatrHabilitacao's own opcoesMatricula property, so adding an
     * item only to this set writes nothing. The set is loaded lazily on first access, which needs
     * an open session.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "opcoesMatricula")
    public Set<OpcoesMatrHabilitacao> getOpcoesMatrHabilitacaos() {
        return this.opcoesMatrHabilitacaos;
    }

    public void setOpcoesMatrHabilitacaos(
            Set<OpcoesMatrHabilitacao> opcoesMatrHabilitacaos) {
        // The given set itself becomes the collection, so later changes made by the caller through
        // its own reference show up here too.
        this.opcoesMatrHabilitacaos = opcoesMatrHabilitacaos;
    }

}
