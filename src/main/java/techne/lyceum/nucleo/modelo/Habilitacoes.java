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

/**
 * Representa as Habilitacoes. Refere-se a circulo de requisitos pedagógicos. A tabela de Graduações e Titulação
 * que um docente ou servidor pode ter registrada. As Lotações armazenam esse dados.
 */
@Entity
@Table(name = "LY_HABILITACOES")
public class Habilitacoes implements Serializable {
	/**
	 * Atributo com informação referente a numero serial.
	 */
    private static final long serialVersionUID = 1L;
	/**
	 * Atributo com informação referente a id.
	 */

	private HabilitacoesId id;
	/**
	 * Atributo com informação referente a curso.
	 */

	private Curso curso;
	/**
	 * Atributo com informação referente a docente.
	 */

	private Docente docente;
	/**
	 * Atributo com informação referente a titulo.
	 */

	private String titulo;
	/**
	 * Atributo com informação referente a descricao.
	 */

	private String descricao;
	/**
	 * Atributo com informação referente a inep tipodoc criacao.
	 */

	private String inepTipodocCriacao;
	/**
	 * Atributo com informação referente a inep numdoc criacao.
	 */

	private String inepNumdocCriacao;
	/**
	 * Atributo com informação referente a inep dtpubl criacao.
	 */

	private Date inepDtpublCriacao;
	/**
	 * Atributo com informação referente a inep numdespacho criacao.
	 */

	private String inepNumdespachoCriacao;
	/**
	 * Atributo com informação referente a inep dtdespacho criacao.
	 */

	private Date inepDtdespachoCriacao;
	/**
	 * Atributo com informação referente a inep tipodoc rec.
	 */

	private String inepTipodocRec;
	/**
	 * Atributo com informação referente a inep numdoc rec.
	 */

	private String inepNumdocRec;
	/**
	 * Atributo com informação referente a inep dtpubl rec.
	 */

	private Date inepDtpublRec;
	/**
	 * Atributo com informação referente a inep validade rec.
	 */

	private String inepValidadeRec;
	/**
	 * Atributo com informação referente a inep numdespacho rec.
	 */

	private String inepNumdespachoRec;
	/**
	 * Atributo com informação referente a inep dtdespacho rec.
	 */

	private Date inepDtdespachoRec;
	/**
	 * Atributo com informação referente a inep diploma rec.
	 */

	private Character inepDiplomaRec;
	/**
	 * Atributo com informação referente a inep dtfinal rec.
	 */

	private Date inepDtfinalRec;
	/**
	 * Atributo com informação referente a inep tipodoc renov.
	 */

	private String inepTipodocRenov;
	/**
	 * Atributo com informação referente a inep numdoc renov.
	 */

	private String inepNumdocRenov;
	/**
	 * Atributo com informação referente a inep dtpubl renov.
	 */

	private Date inepDtpublRenov;
	/**
	 * Atributo com informação referente a inep validade renov.
	 */

	private String inepValidadeRenov;
	/**
	 * Atributo com informação referente a inep numdespacho renov.
	 */

	private String inepNumdespachoRenov;
	/**
	 * Atributo com informação referente a inep dtdespacho renov.
	 */

	private Date inepDtdespachoRenov;
	/**
	 * Atributo com informação referente a curriculos.
	 */

	private Set<Curriculo> curriculos = new HashSet<Curriculo>(0);

	/**
	 * Método para HABILITACOES.
	 */
	public Habilitacoes() {
	}

	/**
	 * Método para HABILITACOES.
	 * <p>
	 * referente a atributo que inicializar informações iniciais sobre.
	 * 
	 * @param curso1
	 *            referente a atributo com informação sobre curso
	 * @param id1
	 *            referente a atributo com informação sobre id.
	 * 
	 */
	public Habilitacoes(HabilitacoesId id1, Curso curso1) {
		// This short form sets only the key and the course. docente, the texts and all INEP fields
		// stay null, and curriculos keeps the empty set from the field initializer.
		this.id = id1;
		// curso should match id.curso. CURSO is written only from the id, so a different course
		// here is never stored.
		this.curso = curso1;
	}

	/**
	 * Método para HABILITACOES.
	 * <p>
	 * referente a atributo que inicializar informações iniciais sobre.
	 * 
	 * @param curso1
	 *            referente a atributo com informação sobre curso
	 * @param id1
	 *            referente a atributo com informação sobre id.
	 * @param docente1
	 *            referente a atributo com informação sobre docente.
	 * @param titulo1
	 *            referente a atributo com informação sobre titulo.
	 * @param descricao1
	 *            referente a atributo com informação sobre descricao.
	 * @param inepTipodocCriacao1
	 *            referente a atributo com informação sobre inp tipo doc.
	 * @param inepNumdocCriacao1
	 *            referente a atributo com informação sobre num doc cria.
	 * @param inepDtpublCriacao1
	 *            referente a atributo com informação sobre inp dt pub.
	 * @param inepNumdespachoCriacao1
	 *            referente a atributo com informação sobre num despacho.
	 * @param inepDtdespachoCriacao1
	 *            referente a atributo com informação sobre inp dt despa cri.
	 * @param inepTipodocRec1
	 *            referente a atributo com informação sobre tipo doc rec.
	 * @param inepNumdocRec1
	 *            referente a atributo com informação sobre num doc rec.
	 * @param inepDtpublRec1
	 *            referente a atributo com informação sobre dt publrec.
	 * @param inepValidadeRec1
	 *            referente a atributo com informação sobre validade rec.
	 * @param inepNumdespachoRec1
	 *            referente a atributo com informação sobre num despacho Rec.
	 * @param inepDtdespachoRec1
	 *            referente a atributo com informação sobre dt despacho rec.
	 * @param inepDiplomaRec1
	 *            referente a atributo com informação sobre diploma rec.
	 * @param inepDtfinalRec1
	 *            referente a atributo com informação sobre dt final rec.
	 * @param inepTipodocRenov1
	 *            referente a atributo com informação sobre tipo doc rnv.
	 * @param inepNumdocRenov1
	 *            referente a atributo com informação sobre num doc renv.
	 * @param inepDtpublRenov1
	 *            referente a atributo com informação sobre dt rnv.
	 * @param inepValidadeRenov1
	 *            referente a atributo com informação sobre validade rnv.
	 * @param inepNumdespachoRenov1
	 *            referente a atributo com informação sobre despacho rnv.
	 * @param inepDtdespachoRenov1
	 *            referente a atributo com informação sobre dt despacho rnv.
	 * @param curriculos1
	 *            referente a atributo com informação sobre curriculo.
	 * 
	 */
	public Habilitacoes(HabilitacoesId id1, Curso curso1, Docente docente1, String titulo1, String descricao1, String inepTipodocCriacao1, String inepNumdocCriacao1,
			Date inepDtpublCriacao1, String inepNumdespachoCriacao1, Date inepDtdespachoCriacao1, String inepTipodocRec1, String inepNumdocRec1, Date inepDtpublRec1,
			String inepValidadeRec1, String inepNumdespachoRec1, Date inepDtdespachoRec1, Character inepDiplomaRec1, Date inepDtfinalRec1, String inepTipodocRenov1,
			String inepNumdocRenov1, Date inepDtpublRenov1, String inepValidadeRenov1, String inepNumdespachoRenov1, Date inepDtdespachoRenov1, Set<Curriculo> curriculos1) {
		// Every value is kept as given, without copies. curriculos becomes the caller's set, and
		// each Date is the caller's object, so later changes by the caller show here. Passing null
		// for curriculos replaces the empty default with null.
		this.id = id1;
		// As in the short constructor, curso must agree with id.curso, since the association
		// cannot write CURSO.
		this.curso = curso1;
		this.docente = docente1;
		this.titulo = titulo1;
		this.descricao = descricao1;
		this.inepTipodocCriacao = inepTipodocCriacao1;
		this.inepNumdocCriacao = inepNumdocCriacao1;
		this.inepDtpublCriacao = inepDtpublCriacao1;
		this.inepNumdespachoCriacao = inepNumdespachoCriacao1;
		this.inepDtdespachoCriacao = inepDtdespachoCriacao1;
		this.inepTipodocRec = inepTipodocRec1;
		this.inepNumdocRec = inepNumdocRec1;
		this.inepDtpublRec = inepDtpublRec1;
		this.inepValidadeRec = inepValidadeRec1;
		this.inepNumdespachoRec = inepNumdespachoRec1;
		this.inepDtdespachoRec = inepDtdespachoRec1;
		this.inepDiplomaRec = inepDiplomaRec1;
		this.inepDtfinalRec = inepDtfinalRec1;
		this.inepTipodocRenov = inepTipodocRenov1;
		this.inepNumdocRenov = inepNumdocRenov1;
		this.inepDtpublRenov = inepDtpublRenov1;
		this.inepValidadeRenov = inepValidadeRenov1;
		this.inepNumdespachoRenov = inepNumdespachoRenov1;
		this.inepDtdespachoRenov = inepDtdespachoRenov1;
		this.curriculos = curriculos1;
	}

	/**
	 * Método para get ID.
	 * <p>
	 * retorna informação sobre id.
	 * 
	 * @return id
	 */

	@EmbeddedId
	@AttributeOverrides({ @AttributeOverride(name = "curso", column = @Column(name = "CURSO", nullable = false, length = 20)),
			@AttributeOverride(name = "habilinep", column = @Column(name = "HABILINEP", nullable = false, length = 15)) })
	public HabilitacoesId getId() {
		// The key is the pair CURSO and HABILINEP. These overrides repeat the names and lengths in
		// HabilitacoesId and must stay in step with it.
		return this.id;
	}

	/**
	 * Método para com informação referente a HABILITACOES.
	 * <p>
	 * referente a atributo que com informação referente a HABILITACOES.
	 * 
	 * @param id1
	 *            referente a atributo que armazena informações sobre habitacoes.
	 */
	public void setId(HabilitacoesId id1) {
		// Replacing the id also decides the stored CURSO, because the curso association cannot
		// write it.
		this.id = id1;
	}

	/**
	 * Método para get CURSO.
	 * <p>
	 * @return curso
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CURSO", nullable = false, insertable = false, updatable = false)
	public Curso getCurso() {
		// This is a read-only mapping of CURSO, because insertable and updatable are false. The
		// stored course comes from id.curso, and this Curso is loaded lazily on first access.
		return this.curso;
	}

	/**
	 * Método para com informação referente a CURSO.
	 * <p>
	 * referente a atributo que setar informações sobre curso.
	 * 
	 * @param curso1
	 *            referente a atributo que armazena informações sobre curso.
	 */
	public void setCurso(Curso curso1) {
		// Changing only this reference leaves the row's CURSO as it was. The key in id decides the
		// stored value.
		this.curso = curso1;
	}

	/**
	 * Método para get DOCENTE.
	 * <p>
	 * retorna informação sobre docente.
	 * 
	 * @return docente
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "NUM_FUNC")
	public Docente getDocente() {
		// Unlike curso, NUM_FUNC is written through this association. The join column keeps the
		// default nullable setting, so a row may have no docente.
		return this.docente;
	}

	/**
	 * Método para com informação referente a DOCENTE.
	 * <p>
	 * referente a atributo que com informação referente a DOCENTE.
	 * 
	 * @param docente1
	 *            referente a atributo que armazena informações sobre docente.
	 */
	public void setDocente(Docente docente1) {
		// Setting null stores NUM_FUNC as null when the entity is saved.
		this.docente = docente1;
	}

	/**
	 * Método para get TITULO.
	 * <p>
	 * retorna informação sobre titulo.
	 * 
	 * @return titulo
	 */
	@Column(name = "TITULO", length = 50)
	public String getTitulo() {
		// The column limit is 50 characters. Nothing in this class checks the length before
		// saving.
		return this.titulo;
	}

	/**
	 * Método para com informação referente a TITULO.
	 * <p>
	 * referente a atributo que com informação referente a TITULO.
	 * 
	 * @param titulo1
	 *            referente a atributo que armazena informações sobre titulo
	 */
	public void setTitulo(String titulo1) {
		this.titulo = titulo1;
	}

	/**
	 * Método para get DESCRICAO.
	 * <p>
	 * retorna informação sobre descricao.
	 * 
	 * @return descricao
	 */
	@Column(name = "DESCRICAO")
	public String getDescricao() {
		// No length is given, so the JPA default of 255 applies wherever the schema is generated
		// from this mapping.
		return this.descricao;
	}

	/**
	 * Método para com informação referente a DESCRICAO.
	 * <p>
	 * referente a atributo que com informação referente a DESCRICAO.
	 * 
	 * @param descricao1
	 *            referente a atributo que armazena informações sobre descricao
	 */
	public void setDescricao(String descricao1) {
		this.descricao = descricao1;
	}

	/**
	 * Método para get INEP TIPO DOCUMENTO DE CRIACAO.
	 * <p>
	 * retorna informação sobre inep tipodoc criacao.
	 * 
	 * @return inepTipodocCriacao
	 */
	@Column(name = "INEP_TIPODOC_CRIACAO", length = 50)
	public String getInepTipodocCriacao() {
		// The creation group is the document type, number, publication date, dispatch number and
		// dispatch date. Its text fields share the 50-character limit.
		return this.inepTipodocCriacao;
	}

	/**
	 * Método para com informação referente a INEP TIPO DOCUMENTO DE CRIACAO.
	 * <p>
	 * referente a atributo que com informação referente a INEP TIPO DOCUMENTO DE CRIACAO.
	 * 
	 * @param inepTipodocCriacao1
	 *            referente a atributo que armazena informações sobre inep tipodoc criacao
	 */
	public void setInepTipodocCriacao(String inepTipodocCriacao1) {
		this.inepTipodocCriacao = inepTipodocCriacao1;
	}

	/**
	 * Método para get INEP NUM DOCUMENTO DE criacao.
	 * <p>
	 * retorna informação sobre inep numdoc criacao.
	 * 
	 * @return inepNumdocCriacao
	 */
	@Column(name = "INEP_NUMDOC_CRIACAO", length = 50)
	public String getInepNumdocCriacao() {
		return this.inepNumdocCriacao;
	}

	/**
	 * Método para com informação referente a INEP NUM DOCUMENTO DE CRIACAO.
	 * <p>
	 * referente a atributo que com informação referente a INEP NUM DOCUMENTO DE CRIACAO.
	 * 
	 * @param inepNumdocCriacao1
	 *            referente a atributo que armazena informações sobre inep numdoc criacao
	 */
	public void setInepNumdocCriacao(String inepNumdocCriacao1) {
		this.inepNumdocCriacao = inepNumdocCriacao1;
	}

	/**
	 * Método para get INEP DATA DE PUBLICACAO DA CRIACAO.
	 * <p>
	 * retorna informação sobre inep dtpubl criacao.
	 * 
	 * @return inepDtpublCriacao
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "INEP_DTPUBL_CRIACAO", length = 23)
	public Date getInepDtpublCriacao() {
		// TIMESTAMP keeps both date and time. The getter returns the held Date itself, so a caller
		// changing it alters this entity.
		return this.inepDtpublCriacao;
	}

	/**
	 * Método para com informação referente a INEP DATA DE PUBLICACAO DA CRIACAO.
	 * <p>
	 * referente a atributo que com informação referente a INEP DATA DE PUBLICACAO DA CRIACAO.
	 * 
	 * @param inepDtpublCriacao1
	 *            referente a atributo que armazena informações sobre inep dtpubl criacao
	 */
	public void setInepDtpublCriacao(Date inepDtpublCriacao1) {
		// The caller's Date is stored without a copy.
		this.inepDtpublCriacao = inepDtpublCriacao1;
	}

	/**
	 * Método para get INEP NUM DE DESPACHO.
	 * <p>
	 * retorna informação sobre inep numdespacho criacao.
	 * 
	 * @return inepNumdespachoCriacao
	 */
	@Column(name = "INEP_NUMDESPACHO_CRIACAO", length = 50)
	public String getInepNumdespachoCriacao() {
		return this.inepNumdespachoCriacao;
	}

	/**
	 * Método para com informação referente a INEP NUM DE DESPACHO.
	 * <p>
	 * referente a atributo que com informação referente a INEP NUM DE DESPACHO.
	 * 
	 * @param inepNumdespachoCriacao1
	 *            referente a atributo que armazena informações sobre inep numdespacho criacao
	 */
	public void setInepNumdespachoCriacao(String inepNumdespachoCriacao1) {
		this.inepNumdespachoCriacao = inepNumdespachoCriacao1;
	}

	/**
	 * Método para get INEP DATA DE DESPACHO DA CRIACAO.
	 * <p>
	 * retorna informação sobre inep dtdespacho criacao.
	 * 
	 * @return inepDtdespachoCriacao
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "INEP_DTDESPACHO_CRIACAO", length = 23)
	public Date getInepDtdespachoCriacao() {
		// This uses the same TIMESTAMP mapping as the creation publication date.
		return this.inepDtdespachoCriacao;
	}

	/**
	 * Método para com informação referente a INEP DATA DE DESPACHO DA CRIACAO.
	 * <p>
	 * referente a atributo que com informação referente a INEP DATA DE DESPACHO DA CRIACAO.
	 * 
	 * @param inepDtdespachoCriacao1
	 *            referente a atributo que armazena informações sobre inep dtdespacho criacao
	 */
	public void setInepDtdespachoCriacao(Date inepDtdespachoCriacao1) {
		this.inepDtdespachoCriacao = inepDtdespachoCriacao1;
	}

	/**
	 * Método para get INEP TIPO DE DOCUMENTO DE RECREDENCIAMENTO.
	 * <p>
	 * retorna informação sobre inep tipodoc Rec.
	 * 
	 * @return inepTipodocRec
	 */
	@Column(name = "INEP_TIPODOC_REC", length = 50)
	public String getInepTipodocRec() {
		// The recredenciamento group mirrors the creation group and adds a validity text, a
		// diploma flag and a final date.
		return this.inepTipodocRec;
	}

	/**
	 * Método para com informação referente a INEP TIPO DE DOCUMENTO DE RECREDENCIAMENTO.
	 * <p>
	 * referente a atributo que com informação referente a INEP TIPO DE DOCUMENTO DE RECREDENCIAMENTO.
	 * 
	 * @param inepTipodocRec1
	 *            referente a atributo que armazena informações sobre inep tipodoc Rec.
	 */
	public void setInepTipodocRec(String inepTipodocRec1) {
		this.inepTipodocRec = inepTipodocRec1;
	}

	/**
	 * Método para get NUMERO DOCUMENTO DE RECREDENCIAMENTO.
	 * <p>
	 * retorna informação sobre inep Numdoc Rec.
	 * 
	 * @return inepNumdocRec
	 */
	@Column(name = "INEP_NUMDOC_REC", length = 50)
	public String getInepNumdocRec() {
		return this.inepNumdocRec;
	}

	/**
	 * Método para com informação referente a NUMERO DOCUMENTO DE RECREDENCIAMENTO.
	 * <p>
	 * referente a atributo que com informação referente a NUMERO DOCUMENTO DE RECREDENCIAMENTO.
	 * 
	 * @param inepNumdocRec1
	 *            referente a atributo que armazena informações sobre inep Numdoc Rec.
	 */
	public void setInepNumdocRec(String inepNumdocRec1) {
		this.inepNumdocRec = inepNumdocRec1;
	}

	/**
	 * Método para get DATA DE PUBLICACAO DO RECREDENCIAMENTO.
	 * <p>
	 * retorna informação sobre inep Dtpubl rec.
	 * 
	 * @return inepDtpublRec
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "INEP_DTPUBL_REC", length = 23)
	public Date getInepDtpublRec() {
		// TIMESTAMP, like the other INEP dates. The Date is shared with callers, not copied.
		return this.inepDtpublRec;
	}

	/**
	 * Método para com informação referente a DATA DE PUBLICACAO DO RECREDENCIAMENTO.
	 * <p>
	 * referente a atributo que com informação referente a DATA DE PUBLICACAO DO RECREDENCIAMENTO.
	 * 
	 * @param inepDtpublRec1
	 *            referente a atributo que armazena informações sobre inep Dtpubl rec.
	 */
	public void setInepDtpublRec(Date inepDtpublRec1) {
		this.inepDtpublRec = inepDtpublRec1;
	}

	/**
	 * Método para get INEP VALIDADE DO RECREDENCIAMENTO.
	 * <p>
	 * retorna informação sobre inep validade Rec.
	 * 
	 * @return inepValidadeRec
	 */
	@Column(name = "INEP_VALIDADE_REC", length = 50)
	public String getInepValidadeRec() {
		// Validity is free text of up to 50 characters, not a date. It cannot be compared with
		// inepDtfinalRec without parsing.
		return this.inepValidadeRec;
	}

	/**
	 * Método para com informação referente a INEP VALIDADE DO RECREDENCIAMENTO.
	 * <p>
	 * referente a atributo que com informação referente a INEP VALIDADE DO RECREDENCIAMENTO.
	 * 
	 * @param inepValidadeRec1
	 *            referente a atributo que armazena informações sobre inep validade Rec.
	 */
	public void setInepValidadeRec(String inepValidadeRec1) {
		this.inepValidadeRec = inepValidadeRec1;
	}

	/**
	 * Método para get INEP NUM DE DESPACHO DO RECREDENCIAMENTO.
	 * <p>
	 * retorna informação sobre inep Numdespacho rec.
	 * 
	 * @return inepNumdespachoRec
	 */
	@Column(name = "INEP_NUMDESPACHO_REC", length = 50)
	public String getInepNumdespachoRec() {
		return this.inepNumdespachoRec;
	}

	/**
	 * Método para com informação referente a INEP NUM DE DESPACHO DO RECREDENCIAMENTO.
	 * <p>
	 * referente a atributo que com informação referente a INEP NUM DE DESPACHO DO RECREDENCIAMENTO.
	 * 
	 * @param inepNumdespachoRec1
	 *            referente a atributo que armazena informações sobre inep Numdespacho rec.
	 */
	public void setInepNumdespachoRec(String inepNumdespachoRec1) {
		this.inepNumdespachoRec = inepNumdespachoRec1;
	}

	/**
	 * Método para get INEP DATA DE DESPACHO DO RECREDENCIAMENTO.
	 * <p>
	 * retorna informação sobre inep Dtdespacho rec.
	 * 
	 * @return inepDtdespachoRec
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "INEP_DTDESPACHO_REC", length = 23)
	public Date getInepDtdespachoRec() {
		// TIMESTAMP, like the other INEP dates.
		return this.inepDtdespachoRec;
	}

	/**
	 * Método para com informação referente a INEP DATA DE DESPACHO DO RECREDENCIAMENTO.
	 * <p>
	 * referente a atributo que com informação referente a INEP DATA DE DESPACHO DO RECREDENCIAMENTO.
	 * 
	 * @param inepDtdespachoRec1
	 *            referente a atributo que armazena informações sobre inep Dtdespacho rec.
	 */
	public void setInepDtdespachoRec(Date inepDtdespachoRec1) {
		this.inepDtdespachoRec = inepDtdespachoRec1;
	}

	/**
	 * Método para get INEP DIPLOMA RECONHECDO.
	 * <p>
	 * retorna informação sobre inep diplomarec.
	 * 
	 * @return inepDiplomaRec
	 */
	@Column(name = "INEP_DIPLOMA_REC", length = 1)
	public Character getInepDiplomaRec() {
		// This is a single-character column. The boxed Character lets the value be absent, and
		// null is stored as null.
		return this.inepDiplomaRec;
	}

	/**
	 * Método para com informação referente a INEP DIPLOMA RECONHECDO.
	 * <p>
	 * referente a atributo que com informação referente a INEP DIPLOMA RECONHECDO.
	 * 
	 * @param inepDiplomaRec1
	 *            referente a atributo que armazena informações sobre inep diplomarec.
	 */
	public void setInepDiplomaRec(Character inepDiplomaRec1) {
		this.inepDiplomaRec = inepDiplomaRec1;
	}

	/**
	 * Método para get DATA FINAL DO RECREDENCIAMENTO.
	 * <p>
	 * retorna informação sobre inep dtfinal rec.
	 * 
	 * @return inepDtfinalRec
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "INEP_DTFINAL_REC", length = 23)
	public Date getInepDtfinalRec() {
		// The final date is a TIMESTAMP, separate from the text validity in inepValidadeRec.
		return this.inepDtfinalRec;
	}

	/**
	 * Método para com informação referente a DATA FINAL DO RECREDENCIAMENTO.
	 * <p>
	 * referente a atributo que com informação referente a DATA FINAL DO RECREDENCIAMENTO.
	 * 
	 * @param inepDtfinalRec1
	 *            referente a atributo que armazena informações sobre inep dtfinal rec.
	 */
	public void setInepDtfinalRec(Date inepDtfinalRec1) {
		this.inepDtfinalRec = inepDtfinalRec1;
	}

	/**
	 * Método para get INEP TIPO DOCUMENTO RENOVACION.
	 * <p>
	 * retorna informação sobre inep tipodoc renov.
	 * 
	 * @return inepTipodocRenov
	 */
	@Column(name = "INEP_TIPODOC_RENOV", length = 50)
	public String getInepTipodocRenov() {
		// The renovação group repeats the recredenciamento fields except the diploma flag and the
		// final date.
		return this.inepTipodocRenov;
	}

	/**
	 * Método para com informação referente a INEP TIPO DOCUMENTO RENOVACION.
	 * <p>
	 * referente a atributo que com informação referente a INEP TIPO DOCUMENTO RENOVACION.
	 * 
	 * @param inepTipodocRenov1
	 *            referente a atributo que armazena informações sobre inep tipodoc renov.
	 */
	public void setInepTipodocRenov(String inepTipodocRenov1) {
		this.inepTipodocRenov = inepTipodocRenov1;
	}

	/**
	 * Método para get INEP NUMERO DOCUMENTO RENOVACION.
	 * <p>
	 * retorna informação sobre inep Numdoc renov.
	 * 
	 * @return inepNumdocRenov
	 */
	@Column(name = "INEP_NUMDOC_RENOV", length = 50)
	public String getInepNumdocRenov() {
		return this.inepNumdocRenov;
	}

	/**
	 * Método para com informação referente a INEP NUMERO DOCUMENTO RENOVACION.
	 * <p>
	 * referente a atributo que com informação referente a INEP NUMERO DOCUMENTO RENOVACION.
	 * 
	 * @param inepNumdocRenov1
	 *            referente a atributo que armazena informações sobre inep Numdoc renov.
	 */
	public void setInepNumdocRenov(String inepNumdocRenov1) {
		this.inepNumdocRenov = inepNumdocRenov1;
	}

	/**
	 * Método para get DATA DE PUBLICACAO DO RENOV.
	 * <p>
	 * retorna informação sobre inep dtpubl renov.
	 * 
	 * @return inepDtpublRenov
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "INEP_DTPUBL_RENOV", length = 23)
	public Date getInepDtpublRenov() {
		// TIMESTAMP, like the other INEP dates. The Date is shared with callers, not copied.
		return this.inepDtpublRenov;
	}

	/**
	 * Método para com informação referente a DATA DE PUBLICACAO DO RENOV.
	 * <p>
	 * referente a atributo que com informação referente a DATA DE PUBLICACAO DO RENOV.
	 * 
	 * @param inepDtpublRenov1
	 *            referente a atributo que armazena informações sobre inep dtpubl renov.
	 */
	public void setInepDtpublRenov(Date inepDtpublRenov1) {
		this.inepDtpublRenov = inepDtpublRenov1;
	}

	/**
	 * Método para get INEP VALIDADE RENOV.
	 * <p>
	 * retorna informação sobre inep validade renov.
	 * 
	 * @return inepValidadeRenov
	 */
	@Column(name = "INEP_VALIDADE_RENOV", length = 50)
	public String getInepValidadeRenov() {
		// Free text of up to 50 characters, like inepValidadeRec.
		return this.inepValidadeRenov;
	}

	/**
	 * Método para com informação referente a INEP VALIDADE RENOV.
	 * <p>
	 * referente a atributo que com informação referente a INEP VALIDADE RENOV.
	 * 
	 * @param inepValidadeRenov1
	 *            referente a atributo que armazena informações sobre inep validade renov.
	 */
	public void setInepValidadeRenov(String inepValidadeRenov1) {
		this.inepValidadeRenov = inepValidadeRenov1;
	}

	/**
	 * Método para get INEP NUM DESPACHO RENOV.
	 * <p>
	 * retorna informação sobre inep numdespacho renov.
	 * 
	 * @return inepNumdespachoRenov
	 */
	@Column(name = "INEP_NUMDESPACHO_RENOV", length = 50)
	public String getInepNumdespachoRenov() {
		return this.inepNumdespachoRenov;
	}

	/**
	 * Método para com informação referente a INEP NUM DESPACHO RENOV.
	 * <p>
	 * referente a atributo que com informação referente a INEP NUM DESPACHO RENOV.
	 * 
	 * @param inepNumdespachoRenov1
	 *            referente a atributo que armazena informações sobre inep numdespacho renov.
	 */
	public void setInepNumdespachoRenov(String inepNumdespachoRenov1) {
		this.inepNumdespachoRenov = inepNumdespachoRenov1;
	}

	/**
	 * Método para get INEP DATA DE DESPACHO RENOV.
	 * <p>
	 * retorna informação sobre inep dtdespacho renov.
	 * 
	 * @return inepDtdespachoRenov
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "INEP_DTDESPACHO_RENOV", length = 23)
	public Date getInepDtdespachoRenov() {
		// TIMESTAMP, like the other INEP dates.
		return this.inepDtdespachoRenov;
	}

	/**
	 * Método para com informação referente a INEP DATA DE DESPACHO RENOV.
	 * <p>
	 * referente a atributo que com informação referente a INEP DATA DE DESPACHO RENOV.
	 * 
	 * @param inepDtdespachoRenov1
	 *            referente a atributo que armazena informações sobre inep dtdespacho renov.
	 */
	public void setInepDtdespachoRenov(Date inepDtdespachoRenov1) {
		this.inepDtdespachoRenov = inepDtdespachoRenov1;
	}

	/**
	 * Método para get curriculos.
	 * <p>
	 * retorna informação sobre curriculos.
	 * 
	 * @return curriculos
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "habilitacoes")
	public Set<Curriculo> getCurriculos() {
		// This is the inverse side, owned by habilitacoes on Curriculo. Adding or removing here
		// changes nothing stored unless each Curriculo's own reference is set. The set is lazy, so
		// read it while the persistence context is open.
		return this.curriculos;
	}

	/**
	 * Método para com informação referente a CURRICULOS.
	 * <p>
	 * referente a atributo que com informação referente a curriculos.
	 * 
	 * @param curriculos1
	 *            referente a atributo que armazena informações sobre curriculos.
	 */
	public void setCurriculos(Set<Curriculo> curriculos1) {
		// Keeps the caller's set as is, including null, which getCurriculos then returns.
		this.curriculos = curriculos1;
	}

}
