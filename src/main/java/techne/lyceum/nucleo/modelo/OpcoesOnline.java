/*
 * Maps one row of the LY_OPCOES_ONLINE table to a Hibernate/JPA entity that holds many on/off
 * options and a few text and numeric settings, keyed by the long CHAVE column. The mapping
 * annotations sit on the getters, so the persistence provider reads and writes state through each
 * getter/setter pair rather than through the fields, and each pair only stores or returns its
 * field. Most Boolean options use the custom Hibernate type named sim_nao in a one-character
 * column. The only relation is a lazily loaded, inverse one-to-many set of EmailsLancNota rows,
 * linked back through their opcoesOnline property.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.Type;

@Entity
@Table(name="LY_OPCOES_ONLINE")
public class OpcoesOnline implements Serializable {

	/**
	 * An explicit serialVersionUID keeps the serial identity stable when fields change. A stream
	 * written by a class with fewer fields still deserializes, and the absent fields are left at
	 * null or 0 instead of failing with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * The key is a primitive, so an instance built with the no-argument constructor has key 0
	 * until setChave runs. No generator is mapped, so the application must assign the key before
	 * persisting.
	 */
	private long chave;
	
	/**
	 * The options are Boolean wrappers rather than boolean, so a column mapped without
	 * nullable=false can round-trip as null. A caller that unboxes one of those, as in if
	 * (getX()), gets a NullPointerException when the value is null.
	 */
	private Boolean dolInsereFaltasComp;
	private Boolean dolDivulgaDataNotas;
	private Boolean dolAlteraFormula;
	private Boolean dolAlteraFrequencia;
	private Boolean dolExigeSubperiodo;
	private Boolean dolCriaProvaOficial;
	private Boolean dolExibeCurso;
	private String colSetorCoordenador;
	private Boolean dolModificaMediaCalc;
	private Boolean dolAbonaFalta;
	private Boolean dolExibeNomeDiscLista;
	private Boolean dolBloqDtBaixa;
	private Boolean dolCadastraDataProvas;
	private Boolean dolLancaFaltaDiaria;
	private Boolean dolLancaFaltaParciais;
	private Boolean aolBoletoDescrItens;
	private Boolean volContratoAntesInscricao;
	private Boolean dolExibeHorAula;
	private Boolean aolExibeHorAula;
	private Boolean turmaCurso;
	private Boolean aolAvisoAutomatico;
	private Boolean dolExigeSubperFalta;
	private Boolean colExigeSubperiodo;
	private Boolean colDivulgaDataNotas;
	private Boolean colLancaFaltaDiaria;
	private Boolean colLancaFaltaParciais;
	private Boolean colInsereFaltasComp;
	private Boolean colAlteraFormula;
	private Boolean colAlteraFrequencia;
	private Boolean colCriaProvaOficial;
	private Boolean colAbonaFalta;
	private Boolean colExibeNomeDiscLista;
	private Boolean colBloqDtBaixa;
	private Boolean colCadastraDataProvas;
	private Boolean colExigeSubperFalta;
	private Boolean dolAtualDiarioFreq;
	private String dolEmailFaleconosco;
	private Boolean dolExibeNomeDisciplinas;
	private Boolean aolExibeNomeDisciplinas;
	private Boolean dolExibeAceiteFaltas;
	private Short dolNumDiasFaltasDiarias;
	private String senhaMestre;
	private Boolean dolRestrPerTurma;
	private Boolean dolExibeDataNotas;
	private Boolean dolPropagaDiarioUnidFis;
	private Boolean aolContratoNoLogin;
	private Boolean dolInformarDiarioAulaDia;
	private Boolean dolEnviarEmails;
	private Boolean dolEnviarAvisos;
	private Boolean colEnviarEmails;
	private Boolean colEnviarAvisos;
	private Boolean aolDiscAcurHist;
	private Boolean dolEnviarEmailsLancNotas;
	private Boolean dolOrientLancaNotafalta;
	private String senhaMestreVisualizacao;
	private Boolean dolEnviaEmailAposCadastro;
	private String dolEmailAcessoSistema;
	private Boolean aolEnviaEmailAposCadastro;
	private String aolEmailAcessoSistema;
	private Boolean aolAlteraRgCpf;
	private Boolean dolCalculaNotaAutom;
	private Boolean dolRelDtTurma;
	private Boolean dolPerfilComFoto;
	private Boolean dolBtnLancNotas;
	private Boolean dolBtnLancFaltas;
	private Boolean dolBtnCalcMedias;
	private Boolean dolBtnCritAval;
	private Boolean aolAutenticaApenasAd;
	private Boolean dolAutenticaApenasAd;
	private Boolean colAutenticaApenasAd;
	private Boolean dolBtnPerfilAluno;
	private Boolean dolBtnDiarioClasse;
	private Boolean dolBtnEnviarAvisos;
	private Boolean dolBtnListaPres;
	private Boolean dolCalcNotaagregSubper;
	private String caminhoAutorizacaoAd;
	/**
	 * Starts as an empty set, so an instance made by the no-argument or the short constructor
	 * returns a non-null set. Capacity 0 only sizes the initial table, which grows on the first
	 * add. Membership and duplicates are decided by EmailsLancNota's equals and hashCode.
	 */
	private Set<EmailsLancNota> emailsLancNotas = new HashSet<EmailsLancNota>(0);
	private String dolNaoComparecimentoLancNota;
	private Boolean dolExibeNumChamada;
	private Boolean dolExibeTrabalhos;

	/**
	 * JPA needs this constructor to instantiate the entity reflectively before it fills the
	 * properties through the setters. All options start null and the key starts at 0.
	 */
	public OpcoesOnline() {
	}

	/**
	 * Sets the key and exactly the thirteen options whose getters are mapped with nullable=false,
	 * so the result carries a value for every required column. An option passed as null here still
	 * conflicts with that mapping. All other options stay null, and emailsLancNotas keeps its
	 * empty set.
	 */
	public OpcoesOnline(long chave, Boolean dolInsereFaltasComp, Boolean dolDivulgaDataNotas,
			Boolean dolAlteraFormula, Boolean dolExigeSubperiodo, Boolean dolCriaProvaOficial, Boolean dolExibeCurso,
			Boolean dolAbonaFalta, Boolean dolExibeNomeDiscLista, Boolean dolBloqDtBaixa, Boolean volContratoAntesInscricao,
			Boolean dolExibeHorAula, Boolean aolExibeHorAula, 
			Boolean dolExigeSubperFalta) {
		// These are plain assignments. No argument is checked, so a null required option is only
		// caught by the mapping or the database when the row is written.
		this.chave = chave;
		this.dolInsereFaltasComp = dolInsereFaltasComp;
		this.dolDivulgaDataNotas = dolDivulgaDataNotas;
		this.dolAlteraFormula = dolAlteraFormula;
		this.dolExigeSubperiodo = dolExigeSubperiodo;
		this.dolCriaProvaOficial = dolCriaProvaOficial;
		this.dolExibeCurso = dolExibeCurso;
		this.dolAbonaFalta = dolAbonaFalta;
		this.dolExibeNomeDiscLista = dolExibeNomeDiscLista;
		this.dolBloqDtBaixa = dolBloqDtBaixa;
		this.volContratoAntesInscricao = volContratoAntesInscricao;
		this.dolExibeHorAula = dolExibeHorAula;
		this.aolExibeHorAula = aolExibeHorAula;				
		this.dolExigeSubperFalta = dolExigeSubperFalta;
	}

	/**
	 * Sets every field from an argument, with the parameters in field declaration order. Because
	 * most parameters are Boolean, two swapped arguments still compile, so a new field must be
	 * added to the parameter list and the body at the same position.
	 */
	public OpcoesOnline(long chave, Boolean dolInsereFaltasComp,
			Boolean dolDivulgaDataNotas, Boolean dolAlteraFormula,
			Boolean dolAlteraFrequencia, Boolean dolExigeSubperiodo,
			Boolean dolCriaProvaOficial, Boolean dolExibeCurso,
			String colSetorCoordenador, Boolean dolModificaMediaCalc,
			Boolean dolAbonaFalta, Boolean dolExibeNomeDiscLista,
			Boolean dolBloqDtBaixa, Boolean dolCadastraDataProvas,
			Boolean dolLancaFaltaDiaria, Boolean dolLancaFaltaParciais,
			Boolean aolBoletoDescrItens, Boolean volContratoAntesInscricao,
			Boolean dolExibeHorAula, Boolean aolExibeHorAula,Boolean turmaCurso,
			Boolean aolAvisoAutomatico,
			Boolean dolExigeSubperFalta, Boolean colExigeSubperiodo,
			Boolean colDivulgaDataNotas, Boolean colLancaFaltaDiaria,
			Boolean colLancaFaltaParciais, Boolean colInsereFaltasComp,
			Boolean colAlteraFormula, Boolean colAlteraFrequencia,
			Boolean colCriaProvaOficial, Boolean colAbonaFalta,
			Boolean colExibeNomeDiscLista, Boolean colBloqDtBaixa,
			Boolean colCadastraDataProvas, Boolean colExigeSubperFalta,
			Boolean dolAtualDiarioFreq, String dolEmailFaleconosco,
			Boolean dolExibeNomeDisciplinas, Boolean aolExibeNomeDisciplinas,
			Boolean dolExibeAceiteFaltas, Short dolNumDiasFaltasDiarias,
			String senhaMestre, Boolean dolRestrPerTurma,
			Boolean dolExibeDataNotas, Boolean dolPropagaDiarioUnidFis,
			Boolean aolContratoNoLogin,Boolean dolInformarDiarioAulaDia,Boolean dolEnviarEmails,
			Boolean dolEnviarAvisos,Boolean colEnviarEmails,Boolean colEnviarAvisos,
			Boolean aolDiscAcurHist,Boolean dolEnviarEmailsLancNotas,Boolean dolOrientLancaNotafalta,
			String senhaMestreVisualizacao,Boolean dolEnviaEmailAposCadastro,String dolEmailAcessoSistema,
			Boolean aolEnviaEmailAposCadastro,String aolEmailAcessoSistema, Boolean aolAlteraRgCpf,
			Boolean dolCalculaNotaAutom,Boolean dolRelDtTurma,Boolean dolPerfilComFoto,
			Boolean dolBtnLancNotas,Boolean dolBtnLancFaltas,Boolean dolBtnCalcMedias,
			Boolean dolBtnCritAval,Boolean aolAutenticaApenasAd,Boolean dolAutenticaApenasAd,
			Boolean colAutenticaApenasAd,Boolean dolBtnPerfilAluno,Boolean dolBtnDiarioClasse,
			Boolean dolBtnEnviarAvisos,Boolean dolBtnListaPres,Boolean dolCalcNotaagregSubper,
			String caminhoAutorizacaoAd, Set<EmailsLancNota> emailsLancNotas, String dolNaoComparecimentoLancNota,
			Boolean dolExibeNumChamada, Boolean dolExibeTrabalhos
			) {
		// As in the short constructor, nothing is validated. Null for any of the thirteen
		// nullable=false options is accepted here and only rejected when persisted.
		this.chave = chave;
		this.dolInsereFaltasComp = dolInsereFaltasComp;
		this.dolDivulgaDataNotas = dolDivulgaDataNotas;
		this.dolAlteraFormula = dolAlteraFormula;
		this.dolAlteraFrequencia = dolAlteraFrequencia;
		this.dolExigeSubperiodo = dolExigeSubperiodo;
		this.dolCriaProvaOficial = dolCriaProvaOficial;
		this.dolExibeCurso = dolExibeCurso;
		this.colSetorCoordenador = colSetorCoordenador;
		this.dolModificaMediaCalc = dolModificaMediaCalc;
		this.dolAbonaFalta = dolAbonaFalta;
		this.dolExibeNomeDiscLista = dolExibeNomeDiscLista;
		this.dolBloqDtBaixa = dolBloqDtBaixa;
		this.dolCadastraDataProvas = dolCadastraDataProvas;
		this.dolLancaFaltaDiaria = dolLancaFaltaDiaria;
		this.dolLancaFaltaParciais = dolLancaFaltaParciais;
		this.aolBoletoDescrItens = aolBoletoDescrItens;
		this.volContratoAntesInscricao = volContratoAntesInscricao;
		this.dolExibeHorAula = dolExibeHorAula;
		this.aolExibeHorAula = aolExibeHorAula;		
		this.turmaCurso = turmaCurso;
		this.aolAvisoAutomatico = aolAvisoAutomatico;
		this.dolExigeSubperFalta = dolExigeSubperFalta;
		this.colExigeSubperiodo = colExigeSubperiodo;
		this.colDivulgaDataNotas = colDivulgaDataNotas;
		this.colLancaFaltaDiaria = colLancaFaltaDiaria;
		this.colLancaFaltaParciais = colLancaFaltaParciais;
		this.colInsereFaltasComp = colInsereFaltasComp;
		this.colAlteraFormula = colAlteraFormula;
		this.colAlteraFrequencia = colAlteraFrequencia;
		this.colCriaProvaOficial = colCriaProvaOficial;
		this.colAbonaFalta = colAbonaFalta;
		this.colExibeNomeDiscLista = colExibeNomeDiscLista;
		this.colBloqDtBaixa = colBloqDtBaixa;
		this.colCadastraDataProvas = colCadastraDataProvas;
		this.colExigeSubperFalta = colExigeSubperFalta;
		this.dolAtualDiarioFreq = dolAtualDiarioFreq;
		this.dolEmailFaleconosco = dolEmailFaleconosco;
		this.dolExibeNomeDisciplinas = dolExibeNomeDisciplinas;
		this.aolExibeNomeDisciplinas = aolExibeNomeDisciplinas;
		this.dolExibeAceiteFaltas = dolExibeAceiteFaltas;
		this.dolNumDiasFaltasDiarias = dolNumDiasFaltasDiarias;
		this.senhaMestre = senhaMestre;
		this.dolRestrPerTurma = dolRestrPerTurma;
		this.dolExibeDataNotas = dolExibeDataNotas;
		this.dolPropagaDiarioUnidFis = dolPropagaDiarioUnidFis;
		this.aolContratoNoLogin = aolContratoNoLogin;
		this.dolInformarDiarioAulaDia = dolInformarDiarioAulaDia;
		this.dolEnviarEmails = dolEnviarEmails;
		this.dolEnviarAvisos = dolEnviarAvisos;
		this.colEnviarEmails = colEnviarEmails;
		this.colEnviarAvisos = colEnviarAvisos;
		this.aolDiscAcurHist=aolDiscAcurHist;
		this.dolEnviarEmailsLancNotas = dolEnviarEmailsLancNotas;
		this.dolOrientLancaNotafalta = dolOrientLancaNotafalta;
		this.senhaMestreVisualizacao = senhaMestreVisualizacao;
		this.dolEnviaEmailAposCadastro = dolEnviaEmailAposCadastro;
		this.dolEmailAcessoSistema = dolEmailAcessoSistema; 
		this.aolEnviaEmailAposCadastro = aolEnviaEmailAposCadastro;
		this.aolEmailAcessoSistema = aolEmailAcessoSistema;
		this.aolAlteraRgCpf = aolAlteraRgCpf;
		this.dolCalculaNotaAutom = dolCalculaNotaAutom;
		this.dolRelDtTurma = dolRelDtTurma;
		this.dolPerfilComFoto = dolPerfilComFoto;
		this.dolBtnLancNotas = dolBtnLancNotas;
		this.dolBtnLancFaltas = dolBtnLancFaltas;
		this.dolBtnCalcMedias = dolBtnCalcMedias;
		this.dolBtnCritAval = dolBtnCritAval;
		this.aolAutenticaApenasAd = aolAutenticaApenasAd;
		this.dolAutenticaApenasAd = dolAutenticaApenasAd;
		this.colAutenticaApenasAd = colAutenticaApenasAd;
		this.dolBtnPerfilAluno = dolBtnPerfilAluno;
		this.dolBtnDiarioClasse = dolBtnDiarioClasse;
		this.dolBtnEnviarAvisos = dolBtnEnviarAvisos;
		this.dolBtnListaPres = dolBtnListaPres;
		this.dolCalcNotaagregSubper = dolCalcNotaagregSubper;		
		this.caminhoAutorizacaoAd = caminhoAutorizacaoAd;
		// Stores the caller's set reference and replaces the initial empty HashSet. A null
		// argument leaves the collection null, and later changes made through the caller's
		// reference show up in this entity.
		this.emailsLancNotas = emailsLancNotas;
		this.dolNaoComparecimentoLancNota = dolNaoComparecimentoLancNota;
		this.dolExibeNumChamada=dolExibeNumChamada;
		this.dolExibeTrabalhos=dolExibeTrabalhos;
	}

	/**
	 * CHAVE is the identifier column: unique, non-null, and up to 10 digits with no decimals. Keys
	 * up to 9999999999 fit the column, which is narrower than the long range.
	 */
	@Id
	@Column(name="CHAVE", unique=true, nullable=false, precision=10, scale=0)
	public long getChave() {
		// Because the value is primitive, an unsaved instance reports 0, never null, so callers
		// cannot use null to detect an unassigned key.
		return chave;
	}

	/**
	 * Changing the key of an instance already managed by a session alters its identity, and
	 * Hibernate rejects an altered identifier on a managed entity at flush.
	 */
	public void setChave(long id) {
		this.chave = id;
	}

	/**
	 * sim_nao names a custom Hibernate type that converts between the Boolean property and the
	 * one-character column. nullable=false marks this option as required, and it is one of the
	 * thirteen the short constructor fills.
	 */
	@Column(name="DOL_INSERE_FALTAS_COMP", nullable=false, length=1)
	@Type(type="sim_nao")
	public Boolean getDolInsereFaltasComp() {
		return dolInsereFaltasComp;
	}



	/**
	 * Setters store the value as given, including null. Under property access, Hibernate also
	 * calls them when it loads a row, so any logic added to a setter also runs during loading.
	 */
	public void setDolInsereFaltasComp(Boolean dolInsereFaltasComp) {
		this.dolInsereFaltasComp = dolInsereFaltasComp;
	}


	@Column(name="DOL_DIVULGA_DATA_NOTAS", nullable=false, length=1)
	@Type(type="sim_nao")
	public Boolean getDolDivulgaDataNotas() {
		return dolDivulgaDataNotas;
	}



	public void setDolDivulgaDataNotas(Boolean dolDivulgaDataNotas) {
		this.dolDivulgaDataNotas = dolDivulgaDataNotas;
	}



	@Column(name="DOL_ALTERA_FORMULA", nullable=false, length=1)
	@Type(type="sim_nao")
	public Boolean getDolAlteraFormula() {
		return dolAlteraFormula;
	}

	/**
	 * The parameter is spelled dolAlterarFormula, but the property name that Hibernate and callers
	 * see is dolAlteraFormula, taken from the accessor pair.
	 */
	public void setDolAlteraFormula(Boolean dolAlterarFormula) {
		this.dolAlteraFormula = dolAlterarFormula;
	}

	/**
	 * Unlike the required options above, this column has no nullable=false, so null is a valid
	 * stored value. The short constructor leaves it null.
	 */
	@Column(name="DOL_ALTERA_FREQUENCIA", length=1)
	@Type(type="sim_nao")
	public Boolean getDolAlteraFrequencia() {
		return dolAlteraFrequencia;
	}

	public void setDolAlteraFrequencia(Boolean dolAlteraFrequencia) {
		this.dolAlteraFrequencia = dolAlteraFrequencia;
	}
	
	@Type(type="sim_nao")
	@Column(name="DOL_EXIGE_SUBPERIODO", nullable=false, length=1)
	public Boolean getDolExigeSubperiodo() {
		return dolExigeSubperiodo;
	}



	public void setDolExigeSubperiodo(Boolean dolExigeSubperiodo) {
		this.dolExigeSubperiodo = dolExigeSubperiodo;
	}


	@Type(type="sim_nao")
	@Column(name="DOL_CRIA_PROVA_OFICIAL", nullable=false, length=1)
	public Boolean getDolCriaProvaOficial() {
		return dolCriaProvaOficial;
	}



	public void setDolCriaProvaOficial(Boolean dolCriaProvaOficial) {
		this.dolCriaProvaOficial = dolCriaProvaOficial;
	}


	@Type(type="sim_nao")
	@Column(name="DOL_EXIBE_CURSO", nullable=false, length=1)
	public Boolean getDolExibeCurso() {
		return dolExibeCurso;
	}



	public void setDolExibeCurso(Boolean dolExibeCurso) {
		this.dolExibeCurso = dolExibeCurso;
	}

	/**
	 * A plain String column of at most 15 characters with no custom type. The setter does not
	 * check the length, so a longer value reaches the database unchanged.
	 */
	@Column(name="COL_SETOR_COORDENADOR", length=15)
	public String getColSetorCoordenador() {
		return colSetorCoordenador;
	}


	public void setColSetorCoordenador(String colSetorCoordenador) {
		this.colSetorCoordenador = colSetorCoordenador;
	}

	@Type(type="sim_nao")
	@Column(name="DOL_MODIFICA_MEDIA_CALC", length=1)
	public Boolean getDolModificaMediaCalc() {
		return dolModificaMediaCalc;
	}


	public void setDolModificaMediaCalc(Boolean dolModificaMediaCalc) {
		this.dolModificaMediaCalc = dolModificaMediaCalc;
	}

	@Type(type="sim_nao")
	@Column(name="DOL_ABONA_FALTA", nullable=false, length=1)
	public Boolean getDolAbonaFalta() {
		return dolAbonaFalta;
	}



	public void setDolAbonaFalta(Boolean dolAbonaFalta) {
		this.dolAbonaFalta = dolAbonaFalta;
	}

	@Type(type="sim_nao")
	@Column(name="DOL_EXIBE_NOME_DISC_LISTA", nullable=false, length=1)
	public Boolean getDolExibeNomeDiscLista() {
		return dolExibeNomeDiscLista;
	}


	public void setDolExibeNomeDiscLista(Boolean dolExibeNomeDiscLista) {
		this.dolExibeNomeDiscLista = dolExibeNomeDiscLista;
	}

	@Type(type="sim_nao")
	@Column(name="DOL_BLOQ_DT_BAIXA", nullable=false, length=1)
	public Boolean getDolBloqDtBaixa() {
		return dolBloqDtBaixa;
	}



	public void setDolBloqDtBaixa(Boolean dolBloqDtBaixa) {
		this.dolBloqDtBaixa = dolBloqDtBaixa;
	}



	@Column(name="DOL_CADASTRA_DATA_PROVAS", length=1)
	@Type(type="sim_nao")
	public Boolean getDolCadastraDataProvas() {
		return dolCadastraDataProvas;
	}



	public void setDolCadastraDataProvas(Boolean dolCadastraDataProvas) {
		this.dolCadastraDataProvas = dolCadastraDataProvas;
	}


	@Type(type="sim_nao")
	@Column(name="DOL_LANCA_FALTA_DIARIA", length=1)
	public Boolean getDolLancaFaltaDiaria() {
		return dolLancaFaltaDiaria;
	}



	public void setDolLancaFaltaDiaria(Boolean dolLancaFaltaDiaria) {
		this.dolLancaFaltaDiaria = dolLancaFaltaDiaria;
	}


	@Column(name="DOL_LANCA_FALTA_PARCIAIS", length=1)
	@Type(type="sim_nao")
	public Boolean getDolLancaFaltaParciais() {
		return dolLancaFaltaParciais;
	}



	public void setDolLancaFaltaParciais(Boolean dolLancaFaltaParciais) {
		this.dolLancaFaltaParciais = dolLancaFaltaParciais;
	}


	@Type(type="sim_nao")
	@Column(name="AOL_BOLETO_DESCR_ITENS", length=1)
	public Boolean getAolBoletoDescrItens() {
		return aolBoletoDescrItens;
	}



	public void setAolBoletoDescrItens(Boolean aolBoletoDescrItens) {
		this.aolBoletoDescrItens = aolBoletoDescrItens;
	}



	/**
	 * A required column, and the only vol-prefixed option in the class. It is filled by both
	 * non-default constructors.
	 */
	@Type(type="sim_nao")
	@Column(name="VOL_CONTRATO_ANTES_INSCRICAO", nullable=false, length=1)
	public Boolean getVolContratoAntesInscricao() {
		return volContratoAntesInscricao;
	}



	/**
	 * The parameter is named volAssinaContrato, but it writes volContratoAntesInscricao. The
	 * persistent property name comes from the accessors, not from the parameter.
	 */
	public void setVolContratoAntesInscricao(Boolean volAssinaContrato) {
		this.volContratoAntesInscricao = volAssinaContrato;
	}



	@Type(type="sim_nao")
	@Column(name="DOL_EXIBE_HOR_AULA", nullable=false, length=1)
	public Boolean getDolExibeHorAula() {
		return dolExibeHorAula;
	}



	public void setDolExibeHorAula(Boolean dolExibeHorAula) {
		this.dolExibeHorAula = dolExibeHorAula;
	}
	
	/**
	 * A required column of its own, separate from DOL_EXIBE_HOR_AULA above. Setting one of the two
	 * never changes the other.
	 */
	@Type(type="sim_nao")
	@Column(name="AOL_EXIBE_HOR_AULA", nullable=false, length=1)
	public Boolean getAolExibeHorAula() {
		return aolExibeHorAula;
	}



	public void setAolExibeHorAula(Boolean aolExibeHorAula) {
		this.aolExibeHorAula = aolExibeHorAula;
	}


	/**
	 * Mapped like the other optional flags, with sim_nao and one character, but its column name
	 * has no prefix.
	 */
	@Type(type="sim_nao")
	@Column(name="TURMA_CURSO", length=1)
	public Boolean getTurmaCurso() {
		return turmaCurso;
	}



	public void setTurmaCurso(Boolean turmaCurso) {
		this.turmaCurso = turmaCurso;
	}
	
	@Type(type="sim_nao")
	@Column(name="AOL_AVISO_AUTOMATICO", length=1)
	public Boolean getAolAvisoAutomatico() {
		return aolAvisoAutomatico;
	}



	public void setAolAvisoAutomatico(Boolean aolAvisoAutomatico) {
		this.aolAvisoAutomatico = aolAvisoAutomatico;
	}
	

	/**
	 * This is the last of the thirteen required options. Every Boolean column declared after it is
	 * optional and may be stored as null.
	 */
	@Type(type="sim_nao")
	@Column(name="DOL_EXIGE_SUBPER_FALTA", nullable=false, length=1)
	public Boolean getDolExigeSubperFalta() {
		return dolExigeSubperFalta;
	}



	public void setDolExigeSubperFalta(Boolean dolExigeSubperFalta) {
		this.dolExigeSubperFalta = dolExigeSubperFalta;
	}

	/**
	 * Each col-prefixed option from here through COL_EXIGE_SUBPER_FALTA has a dol-prefixed
	 * counterpart with the same suffix, stored in its own column, and this class keeps no link
	 * between the two values. Nullability can differ within a pair: for example,
	 * DOL_EXIGE_SUBPERIODO is required while this column is not.
	 */
	@Type(type="sim_nao")
	@Column(name="COL_EXIGE_SUBPERIODO", length=1)
	public Boolean getColExigeSubperiodo() {
		return colExigeSubperiodo;
	}



	public void setColExigeSubperiodo(Boolean colExigeSubperiodo) {
		this.colExigeSubperiodo = colExigeSubperiodo;
	}


	@Column(name="COL_DIVULGA_DATA_NOTAS", length=1)
	@Type(type="sim_nao")
	public Boolean getColDivulgaDataNotas() {
		return colDivulgaDataNotas;
	}



	public void setColDivulgaDataNotas(Boolean colDivulgaDataNotas) {
		this.colDivulgaDataNotas = colDivulgaDataNotas;
	}


	@Type(type="sim_nao")
	@Column(name="COL_LANCA_FALTA_DIARIA", length=1)
	public Boolean getColLancaFaltaDiaria() {
		return colLancaFaltaDiaria;
	}



	public void setColLancaFaltaDiaria(Boolean colLancaFaltaDiaria) {
		this.colLancaFaltaDiaria = colLancaFaltaDiaria;
	}


	@Type(type="sim_nao")
	@Column(name="COL_LANCA_FALTA_PARCIAIS", length=1)
	public Boolean getColLancaFaltaParciais() {
		return colLancaFaltaParciais;
	}



	public void setColLancaFaltaParciais(Boolean colLancaFaltaParciais) {
		this.colLancaFaltaParciais = colLancaFaltaParciais;
	}


	@Type(type="sim_nao")
	@Column(name="COL_INSERE_FALTAS_COMP", length=1)
	public Boolean getColInsereFaltasComp() {
		return colInsereFaltasComp;
	}



	public void setColInsereFaltasComp(Boolean colInsereFaltasComp) {
		this.colInsereFaltasComp = colInsereFaltasComp;
	}



	@Type(type="sim_nao")
	@Column(name="COL_ALTERA_FORMULA", length=1)
	public Boolean getColAlteraFormula() {
		return colAlteraFormula;
	}



	public void setColAlteraFormula(Boolean colAlteraFormula) {
		this.colAlteraFormula = colAlteraFormula;
	}


	@Type(type="sim_nao")
	@Column(name="COL_ALTERA_FREQUENCIA", length=1)
	public Boolean getColAlteraFrequencia() {
		return colAlteraFrequencia;
	}



	public void setColAlteraFrequencia(Boolean colAlteraFrequencia) {
		this.colAlteraFrequencia = colAlteraFrequencia;
	}


	@Type(type="sim_nao")
	@Column(name="COL_CRIA_PROVA_OFICIAL", length=1)
	public Boolean getColCriaProvaOficial() {
		return colCriaProvaOficial;
	}



	public void setColCriaProvaOficial(Boolean colCriaProvaOficial) {
		this.colCriaProvaOficial = colCriaProvaOficial;
	}


	@Type(type="sim_nao")
	@Column(name="COL_ABONA_FALTA", length=1)
	public Boolean getColAbonaFalta() {
		return colAbonaFalta;
	}



	public void setColAbonaFalta(Boolean colAbonaFalta) {
		this.colAbonaFalta = colAbonaFalta;
	}


	@Type(type="sim_nao")
	@Column(name="COL_EXIBE_NOME_DISC_LISTA", length=1)
	public Boolean getColExibeNomeDiscLista() {
		return colExibeNomeDiscLista;
	}



	public void setColExibeNomeDiscLista(Boolean colExibeNomeDiscLista) {
		this.colExibeNomeDiscLista = colExibeNomeDiscLista;
	}


	@Type(type="sim_nao")
	@Column(name="COL_BLOQ_DT_BAIXA", length=1)
	public Boolean getColBloqDtBaixa() {
		return colBloqDtBaixa;
	}



	public void setColBloqDtBaixa(Boolean colBloqDtBaixa) {
		this.colBloqDtBaixa = colBloqDtBaixa;
	}

	@Column(name="COL_CADASTRA_DATA_PROVAS", length=1)
	@Type(type="sim_nao")
	public Boolean getColCadastraDataProvas() {
		return colCadastraDataProvas;
	}



	public void setColCadastraDataProvas(Boolean colCadastraDataProvas) {
		this.colCadastraDataProvas = colCadastraDataProvas;
	}


	/**
	 * This closes the run of col/dol pairs. Its counterpart, DOL_EXIGE_SUBPER_FALTA, is required,
	 * but this column accepts null.
	 */
	@Type(type="sim_nao")
	@Column(name="COL_EXIGE_SUBPER_FALTA", length=1)
	public Boolean getColExigeSubperFalta() {
		return colExigeSubperFalta;
	}



	public void setColExigeSubperFalta(Boolean colExigeSubperFalta) {
		this.colExigeSubperFalta = colExigeSubperFalta;
	}


	@Type(type="sim_nao")
	@Column(name="DOL_ATUAL_DIARIO_FREQ", length=1)
	public Boolean getDolAtualDiarioFreq() {
		return dolAtualDiarioFreq;
	}



	public void setDolAtualDiarioFreq(Boolean dolAtualDiarioFreq) {
		this.dolAtualDiarioFreq = dolAtualDiarioFreq;
	}

	/**
	 * Limited to 100 characters in the mapping. The setter parameter is spelled
	 * dolEmailFaleConosco, but it fills dolEmailFaleconosco.
	 */
	@Column(name="DOL_email_faleconosco", length=100)
	public String getDolEmailFaleconosco() {
		return dolEmailFaleconosco;
	}



	public void setDolEmailFaleconosco(String dolEmailFaleConosco) {
		this.dolEmailFaleconosco = dolEmailFaleConosco;
	}

	@Type(type="sim_nao")
	@Column(name="DOL_EXIBE_NOME_DISCIPLINAS", length=1)
	public Boolean getDolExibeNomeDisciplinas() {
		return dolExibeNomeDisciplinas;
	}


	public void setDolExibeNomeDisciplinas(Boolean dolExibeNomeDisciplinas) {
		this.dolExibeNomeDisciplinas = dolExibeNomeDisciplinas;
	}


	@Type(type="sim_nao")
	@Column(name="AOL_EXIBE_NOME_DISCIPLINAS", length=1)
	public Boolean getAolExibeNomeDisciplinas() {
		return aolExibeNomeDisciplinas;
	}



	public void setAolExibeNomeDisciplinas(Boolean aolExibeNomeDisciplinas) {
		this.aolExibeNomeDisciplinas = aolExibeNomeDisciplinas;
	}


	@Type(type="sim_nao")
	@Column(name="DOL_EXIBE_ACEITE_FALTAS", length=1)
	public Boolean getDolExibeAceiteFaltas() {
		return dolExibeAceiteFaltas;
	}


	public void setDolExibeAceiteFaltas(Boolean dolExibeAceiteFaltas) {
		this.dolExibeAceiteFaltas = dolExibeAceiteFaltas;
	}

	/**
	 * A nullable Short mapped as a whole number of up to three digits, so the column holds at most
	 * 999 while a Short allows up to 32767. The setter does not check the range, and null means no
	 * value is stored.
	 */
	@Column(name="DOL_num_dias_faltas_diarias", precision=3, scale=0)
	public Short getDolNumDiasFaltasDiarias() {
		return dolNumDiasFaltasDiarias;
	}



	public void setDolNumDiasFaltasDiarias(Short dolNumDiasFaltasDiarias) {
		this.dolNumDiasFaltasDiarias = dolNumDiasFaltasDiarias;
	}

	/**
	 * String column of at most 30 characters, with no custom type. Like the other String settings,
	 * it may be null.
	 */
	@Column(name="SENHA_MESTRE", length=30)
	public String getSenhaMestre() {
		return senhaMestre;
	}



	public void setSenhaMestre(String senhaMestre) {
		this.senhaMestre = senhaMestre;
	}


	@Type(type="sim_nao")
	@Column(name="DOL_RESTR_PER_TURMA", length=1)
	public Boolean getDolRestrPerTurma() {
		return dolRestrPerTurma;
	}



	public void setDolRestrPerTurma(Boolean dolRestrPerTurma) {
		this.dolRestrPerTurma = dolRestrPerTurma;
	}

	@Type(type="sim_nao")
	@Column(name="DOL_EXIBE_DATA_NOTAS", length=1)
	public Boolean getDolExibeDataNotas() {
		return dolExibeDataNotas;
	}



	public void setDolExibeDataNotas(Boolean dolExibeDataNotas) {
		this.dolExibeDataNotas = dolExibeDataNotas;
	}


	@Type(type="sim_nao")
	@Column(name="DOL_PROPAGA_DIARIO_UNID_FIS", length=1)
	public Boolean getDolPropagaDiarioUnidFis() {
		return dolPropagaDiarioUnidFis;
	}



	public void setDolPropagaDiarioUnidFis(Boolean dolPropagaDiarioUnidFis) {
		this.dolPropagaDiarioUnidFis = dolPropagaDiarioUnidFis;
	}


	@Type(type="sim_nao")
	@Column(name="AOL_CONTRATO_NO_LOGIN", length=1)
	public Boolean getAolContratoNoLogin() {
		return aolContratoNoLogin;
	}



	public void setAolContratoNoLogin(Boolean aolContratoNoLogin) {
		this.aolContratoNoLogin = aolContratoNoLogin;
	}

	@Type(type="sim_nao")
	@Column(name="DOL_INFORMAR_DIARIO_AULA_DIA", length=1)
	public Boolean getDolInformarDiarioAulaDia() {
		return dolInformarDiarioAulaDia;
	}


	public void setDolInformarDiarioAulaDia(Boolean dolInformarDiarioAulaDia) {
		this.dolInformarDiarioAulaDia = dolInformarDiarioAulaDia;
	}

	/**
	 * The sending options come as dol and col pairs for both emails and notices, so each of the
	 * four combinations is a separate nullable column.
	 */
	@Type(type="sim_nao")
	@Column(name="DOL_ENVIAR_EMAILS", length=1)
	public Boolean getDolEnviarEmails() {
		return dolEnviarEmails;
	}



	public void setDolEnviarEmails(Boolean dolEnviarEmails) {
		this.dolEnviarEmails = dolEnviarEmails;
	}

	@Type(type="sim_nao")
	@Column(name="DOL_ENVIAR_AVISOS", length=1)
	public Boolean getDolEnviarAvisos() {
		return dolEnviarAvisos;
	}



	public void setDolEnviarAvisos(Boolean dolEnviarAvisos) {
		this.dolEnviarAvisos = dolEnviarAvisos;
	}

	@Type(type="sim_nao")
	@Column(name="COL_ENVIAR_EMAILS", length=1)
	public Boolean getColEnviarEmails() {
		return colEnviarEmails;
	}



	public void setColEnviarEmails(Boolean colEnviarEmails) {
		this.colEnviarEmails = colEnviarEmails;
	}

	@Type(type="sim_nao")
	@Column(name="COL_ENVIAR_AVISOS", length=1)
	public Boolean getColEnviarAvisos() {
		return colEnviarAvisos;
	}



	public void setColEnviarAvisos(Boolean colEnviarAvisos) {
		this.colEnviarAvisos = colEnviarAvisos;
	}

	@Type(type="sim_nao")
	@Column(name="AOL_DISC_ACUR_HIST", length=1)
	public Boolean getAolDiscAcurHist() {
		return aolDiscAcurHist;
	}



	public void setAolDiscAcurHist(Boolean aolDiscAcurHist) {
		this.aolDiscAcurHist = aolDiscAcurHist;
	}

	@Type(type="sim_nao")
	@Column(name="DOL_ENVIAR_EMAILS_LANC_NOTAS", length=1)
	public Boolean getDolEnviarEmailsLancNotas() {
		return dolEnviarEmailsLancNotas;
	}



	public void setDolEnviarEmailsLancNotas(Boolean dolEnviarEmailsLancNotas) {
		this.dolEnviarEmailsLancNotas = dolEnviarEmailsLancNotas;
	}
	
	@Type(type="sim_nao")
	@Column(name="DOL_ORIENT_LANCA_NOTAFALTA", length=1)
	public Boolean getDolOrientLancaNotafalta() {
		return dolOrientLancaNotafalta;
	}



	public void setDolOrientLancaNotafalta(Boolean dolOrientLancaNotafalta) {
		this.dolOrientLancaNotafalta = dolOrientLancaNotafalta;
	}
	
	/**
	 * A separate 30-character column from SENHA_MESTRE. The two values are set and read
	 * independently.
	 */
	@Column(name="SENHA_MESTRE_VISUALIZACAO", length=30)
	public String getSenhaMestreVisualizacao() {
		return senhaMestreVisualizacao;
	}

	public void setSenhaMestreVisualizacao(String senhaMestreVisualizacao) {
		this.senhaMestreVisualizacao = senhaMestreVisualizacao;
	}

	@Type(type="sim_nao")
	@Column(name="DOL_ENVIA_EMAIL_APOS_CADASTRO", length=1)
	public Boolean getDolEnviaEmailAposCadastro() {
		return dolEnviaEmailAposCadastro;
	}



	public void setDolEnviaEmailAposCadastro(Boolean dolEnviaEmailAposCadastro) {
		this.dolEnviaEmailAposCadastro = dolEnviaEmailAposCadastro;
	}

	/**
	 * At 2000 characters, this is the widest String column in the class. The dol and aol variants
	 * of this text are stored and set separately.
	 */
	@Column(name="DOL_EMAIL_ACESSO_SISTEMA", length=2000)
	public String getDolEmailAcessoSistema() {
		return dolEmailAcessoSistema;
	}



	public void setDolEmailAcessoSistema(String dolEmailAcessoSistema) {
		this.dolEmailAcessoSistema = dolEmailAcessoSistema;
	}

	@Type(type="sim_nao")
	@Column(name="AOL_ENVIA_EMAIL_APOS_CADASTRO", length=1)
	public Boolean getAolEnviaEmailAposCadastro() {
		return aolEnviaEmailAposCadastro;
	}



	public void setAolEnviaEmailAposCadastro(Boolean aolEnviaEmailAposCadastro) {
		this.aolEnviaEmailAposCadastro = aolEnviaEmailAposCadastro;
	}

	/**
	 * Same width as DOL_EMAIL_ACESSO_SISTEMA, but an independent column. Writing one never changes
	 * the other.
	 */
	@Column(name="AOL_EMAIL_ACESSO_SISTEMA", length=2000)
	public String getAolEmailAcessoSistema() {
		return aolEmailAcessoSistema;
	}



	public void setAolEmailAcessoSistema(String aolEmailAcessoSistema) {
		this.aolEmailAcessoSistema = aolEmailAcessoSistema;
	}
	
	@Column(name="AOL_ALTERA_RG_CPF", length=1)
	@Type(type="sim_nao")
	public Boolean getAolAlteraRgCpf() {
		return aolAlteraRgCpf;
	}



	public void setAolAlteraRgCpf(Boolean aolAlteraRgCpf) {
		this.aolAlteraRgCpf = aolAlteraRgCpf;
	}

	@Type(type="sim_nao")
	@Column(name="DOL_CALCULA_NOTA_AUTOM", length=1)
	public Boolean getDolCalculaNotaAutom() {
		return dolCalculaNotaAutom;
	}



	public void setDolCalculaNotaAutom(Boolean dolCalculaNotaAutom) {
		this.dolCalculaNotaAutom = dolCalculaNotaAutom;
	}

	@Type(type="sim_nao")
	@Column(name="DOL_REL_DT_TURMA", length=1)
	public Boolean getDolRelDtTurma() {
		return dolRelDtTurma;
	}

	public void setDolRelDtTurma(Boolean dolRelDtTurma) {
		this.dolRelDtTurma = dolRelDtTurma;
	}
	
	@Type(type="sim_nao")
	@Column(name="DOL_PERFIL_COM_FOTO", length=1)
	public Boolean getDolPerfilComFoto() {
		return dolPerfilComFoto;
	}



	public void setDolPerfilComFoto(Boolean dolPerfilComFoto) {
		this.dolPerfilComFoto = dolPerfilComFoto;
	}

	/**
	 * The DOL_BTN_ options here and below are independent nullable flags, each with its own
	 * column. Nothing in this class ties them to one another.
	 */
	@Type(type="sim_nao")
	@Column(name="DOL_BTN_LANC_NOTAS", length=1)
	public Boolean getDolBtnLancNotas() {
		return dolBtnLancNotas;
	}



	public void setDolBtnLancNotas(Boolean dolBtnLancNotas) {
		this.dolBtnLancNotas = dolBtnLancNotas;
	}

	@Type(type="sim_nao")
	@Column(name="DOL_BTN_LANC_FALTAS", length=1)
	public Boolean getDolBtnLancFaltas() {
		return dolBtnLancFaltas;
	}



	public void setDolBtnLancFaltas(Boolean dolBtnLancFaltas) {
		this.dolBtnLancFaltas = dolBtnLancFaltas;
	}

	@Type(type="sim_nao")
	@Column(name="DOL_BTN_CALC_MEDIAS", length=1)
	public Boolean getDolBtnCalcMedias() {
		return dolBtnCalcMedias;
	}



	public void setDolBtnCalcMedias(Boolean dolBtnCalcMedias) {
		this.dolBtnCalcMedias = dolBtnCalcMedias;
	}

	@Type(type="sim_nao")
	@Column(name="DOL_BTN_CRIT_AVAL", length=1)
	public Boolean getDolBtnCritAval() {
		return dolBtnCritAval;
	}



	public void setDolBtnCritAval(Boolean dolBtnCritAval) {
		this.dolBtnCritAval = dolBtnCritAval;
	}

	/**
	 * This option appears three times, as aol, dol and col variants in three separate columns.
	 * Each is nullable and set on its own.
	 */
	@Type(type="sim_nao")
	@Column(name="AOL_AUTENTICA_APENAS_AD", length=1)
	public Boolean getAolAutenticaApenasAd() {
		return aolAutenticaApenasAd;
	}



	public void setAolAutenticaApenasAd(Boolean aolAutenticaApenasAd) {
		this.aolAutenticaApenasAd = aolAutenticaApenasAd;
	}

	@Type(type="sim_nao")
	@Column(name="DOL_AUTENTICA_APENAS_AD", length=1)
	public Boolean getDolAutenticaApenasAd() {
		return dolAutenticaApenasAd;
	}



	public void setDolAutenticaApenasAd(Boolean dolAutenticaApenasAd) {
		this.dolAutenticaApenasAd = dolAutenticaApenasAd;
	}

	@Type(type="sim_nao")
	@Column(name="COL_AUTENTICA_APENAS_AD", length=1)
	public Boolean getColAutenticaApenasAd() {
		return colAutenticaApenasAd;
	}



	public void setColAutenticaApenasAd(Boolean colAutenticaApenasAd) {
		this.colAutenticaApenasAd = colAutenticaApenasAd;
	}

	@Type(type="sim_nao")
	@Column(name="DOL_BTN_PERFIL_ALUNO", length=1)
	public Boolean getDolBtnPerfilAluno() {
		return dolBtnPerfilAluno;
	}



	public void setDolBtnPerfilAluno(Boolean dolBtnPerfilAluno) {
		this.dolBtnPerfilAluno = dolBtnPerfilAluno;
	}

	@Type(type="sim_nao")
	@Column(name="DOL_BTN_DIARIO_CLASSE", length=1)
	public Boolean getDolBtnDiarioClasse() {
		return dolBtnDiarioClasse;
	}



	public void setDolBtnDiarioClasse(Boolean dolBtnDiarioClasse) {
		this.dolBtnDiarioClasse = dolBtnDiarioClasse;
	}

	@Type(type="sim_nao")
	@Column(name="DOL_BTN_ENVIAR_AVISOS", length=1)
	public Boolean getDolBtnEnviarAvisos() {
		return dolBtnEnviarAvisos;
	}
	public void setDolBtnEnviarAvisos(Boolean dolBtnEnviarAvisos) {
		this.dolBtnEnviarAvisos = dolBtnEnviarAvisos;
	}

	@Type(type="sim_nao")
	@Column(name="DOL_BTN_LISTA_PRES", length=1)
	public Boolean getDolBtnListaPres() {
		return dolBtnListaPres;
	}
	public void setDolBtnListaPres(Boolean dolBtnListaPres) {
		this.dolBtnListaPres = dolBtnListaPres;
	}

    @Type(type="sim_nao")
	@Column(name="DOL_CALC_NOTAAGREG_SUBPER", length=1)
	public Boolean getDolCalcNotaagregSubper() {
		return dolCalcNotaagregSubper;
	}

	public void setDolCalcNotaagregSubper(Boolean dolCalcNotaagregSubper) {
		this.dolCalcNotaagregSubper = dolCalcNotaagregSubper;
	}
	
	/**
	 * Limited to 50 characters in the mapping. Like the other String settings, the setter stores
	 * it as given.
	 */
	@Column(name="CAMINHO_AUTORIZACAO_AD", length=50)
	public String getCaminhoAutorizacaoAd() {
		return caminhoAutorizacaoAd;
	}

	public void setCaminhoAutorizacaoAd(String caminhoAutorizacaoAd) {
		this.caminhoAutorizacaoAd = caminhoAutorizacaoAd;
	}
	
	/**
	 * Inverse side of the relation: mappedBy refers to the opcoesOnline property of
	 * EmailsLancNota, which owns the foreign key. Adding or removing elements here alone does not
	 * change the database; the owning side must be set. LAZY loads the set on first access, which
	 * needs an open session, or Hibernate throws LazyInitializationException.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "opcoesOnline")
	public Set<EmailsLancNota> getEmailsLancNotas() {
		return this.emailsLancNotas;
	}

	/**
	 * Hibernate uses this setter to install its own tracked collection when loading. Passing a new
	 * set on a managed instance replaces that tracked collection by reference.
	 */
	public void setEmailsLancNotas(Set<EmailsLancNota> emailsLancNotas) {
		this.emailsLancNotas = emailsLancNotas;
	}
	
	/**
	 * Stored in a 15-character column, the same width as COL_SETOR_COORDENADOR.
	 */
	@Column(name="DOL_NAO_COMPARECIMENTO_LANC_NOTA", length=15)
	public String getDolNaoComparecimentoLancNota() {
		return dolNaoComparecimentoLancNota;
	}

	public void setDolNaoComparecimentoLancNota(String dolNaoComparecimentoLancNota) {
		this.dolNaoComparecimentoLancNota = dolNaoComparecimentoLancNota;
	}
	
	/**
	 * Optional flag that neither the short nor the no-argument constructor sets. An instance built
	 * that way stores null here unless the setter runs.
	 */
	@Column(name="DOL_EXIBE_NUM_CHAMADA", length=1)
	@Type(type="sim_nao")
	public Boolean getDolExibeNumChamada() {
		return dolExibeNumChamada;
	}

	public void setDolExibeNumChamada(Boolean dolExibeNumChamada) {
		this.dolExibeNumChamada = dolExibeNumChamada;
	}
	
	/**
	 * Mapped like DOL_EXIBE_NUM_CHAMADA, as one nullable character. Only the full constructor and
	 * this setter assign it.
	 */
	@Column(name="DOL_EXIBE_TRABALHOS", length=1)
	@Type(type="sim_nao")
	public Boolean getDolExibeTrabalhos() {
		return dolExibeTrabalhos;
	}

	public void setDolExibeTrabalhos(Boolean dolExibeTrabalhos) {
		this.dolExibeTrabalhos = dolExibeTrabalhos;
	}
	
	
}
