/*
 * Maps LY_APLIC_QUESTIONARIO rows as a JPA entity, each row being one application of a
 * questionnaire, keyed by the three-part AplicQuestionarioId. The type and questionnaire parts of
 * that key also act as the foreign key to Questionario, so the key owns those columns and the
 * association only reads them. The entity holds the title, the active period, several
 * one-character flags and a display form. It also exposes five lazy, inverse one-to-many
 * collections whose foreign keys are owned by the child entities. Annotations on the getters make
 * JPA use property access.
 */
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
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/** Classe que mapeia a tabela LY_APLIC_QUESTIONARIO. Esta tabela contém
 * os dados das aplicações dos questionários.
 */ 
@Entity
@Table(name = "LY_APLIC_QUESTIONARIO")
public class AplicQuestionario implements Serializable {

	private static final long serialVersionUID = 1L;
	
	//--Atributos ----------------------------------------------------
	private AplicQuestionarioId id;
	/**
	 * The caller must keep this field in step with id, because both describe the same
	 * TIPO_QUESTIONARIO and QUESTIONARIO columns.
	 */
	private Questionario questionario;
	private String titulo;
	private Date dtInicio;
	private Date dtFim;
	private char aberto;
	private char ativo;
	private char identificado;
	private String formaExibicao;
	/**
	 * Uses the Character wrapper rather than char because its column is nullable, so null means no
	 * value.
	 */
	private Character socioEconomico;
	/**
	 * Collections start as empty sets, so a new instance never returns null from these getters.
	 * Only the full constructor or a setter can replace them, and it stores null if null is
	 * passed.
	 */
	private Set<PubAlvoAplic> pubAlvoAplics = new HashSet<PubAlvoAplic>(0);
	private Set<QuestaoAplicada> questaoAplicadas = new HashSet<QuestaoAplicada>(0);
	private Set<Resposta> respostas = new HashSet<Resposta>(0);
	private Set<FaplicQuestAplic> faplicQuestAplics = new HashSet<FaplicQuestAplic>(0);
	private Set<ParticipacaoQuest> participacaoQuests = new HashSet<ParticipacaoQuest>(0);
    

	// --Construtores ------------------------------------------------
    public AplicQuestionario() {
    }
    /**
     * Sets only the required columns; titulo, formaExibicao and socioEconomico stay null and the
     * collections stay empty.
     */
    public AplicQuestionario(AplicQuestionarioId id, 
    						Questionario questionario, 
    						Date dtInicio,
			                Date dtFim, 
			                char aberto, 
			                char ativo, 
			                char identificado) {
    	
    	this.id = id;
    	this.questionario = questionario;
        this.dtInicio = dtInicio;
        this.dtFim = dtFim;
        this.aberto = aberto;
        this.ativo = ativo;
        this.identificado = identificado;	  
    }
    /**
     * Stores the given sets by reference, so later changes the caller makes to them also change
     * this entity; a null set replaces the empty default.
     */
    public AplicQuestionario(AplicQuestionarioId id, 
    						Questionario questionario, 
    						String titulo,
			                Date dtInicio, 
			                Date dtFim, 
			                char aberto, 
			                char ativo, 
			                char identificado,
			                String formaExibicao, 
			                Character puSocioEconomico,
			                Set<PubAlvoAplic> pubAlvoAplics,
			                Set<QuestaoAplicada> questaoAplicadas,
			                Set<Resposta> respostas,
			                Set<FaplicQuestAplic> faplicQuestAplics,
			                Set<ParticipacaoQuest> participacaoQuests) {

    	this.id = id;
    	this.questionario = questionario;
        this.titulo = titulo;
        this.dtInicio = dtInicio;
        this.dtFim = dtFim;
        this.aberto = aberto;
        this.ativo = ativo;
        this.identificado = identificado;
        this.formaExibicao = formaExibicao;
        this.socioEconomico = puSocioEconomico;
        this.pubAlvoAplics = pubAlvoAplics;
        this.questaoAplicadas = questaoAplicadas;
        this.respostas = respostas;
        this.faplicQuestAplics = faplicQuestAplics;
        this.participacaoQuests = participacaoQuests;
    }

   
    // --Getters and Setters ----------------------------------------------
    @EmbeddedId
    @AttributeOverrides( {
        // Repeats the column mapping of the three key parts so the embedded id binds to
        // TIPO_QUESTIONARIO, QUESTIONARIO and APLICACAO.
        @AttributeOverride(name = "tipoQuestionario"	, column = @Column(name = "TIPO_QUESTIONARIO"	, nullable = false, length = 20)),
        @AttributeOverride(name = "questionario"		, column = @Column(name = "QUESTIONARIO"		, nullable = false, length = 20)),
        @AttributeOverride(name = "aplicacao"			, column = @Column(name = "APLICACAO"			, nullable = false, length = 20))
    } )
    public AplicQuestionarioId getId() {
        return this.id;
    }
    public void setId(AplicQuestionarioId id) {
        this.id = id;
    }
    
    @ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
		// insertable and updatable are false because the id already writes these two columns.
		// Calling setQuestionario alone therefore never changes which questionnaire the stored row
		// points to; only the id does.
		@JoinColumn(name = "TIPO_QUESTIONARIO"		, referencedColumnName = "TIPO_QUESTIONARIO", nullable = false, insertable = false, updatable = false),
		@JoinColumn(name = "QUESTIONARIO"			, referencedColumnName = "QUESTIONARIO"		, nullable = false, insertable = false, updatable = false)
	}) 
    public Questionario getQuestionario() {
		return this.questionario;
	}
	public void setQuestionario(Questionario questionario) {
		this.questionario = questionario;
	}

    /**
     * Optional title, capped at 50 characters by the mapping.
     */
    @Column(name = "TITULO", length = 50)
    public String getTitulo() {
        return this.titulo;
    }
    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    /**
     * Start and end of the application period; both are required and keep date and time. Nothing
     * here checks that dtInicio comes before dtFim.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DT_INICIO", nullable = false, length = 23)
    public Date getDtInicio() {
        return this.dtInicio;
    }
    public void setDtInicio(Date dtInicio) {
        this.dtInicio = dtInicio;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DT_FIM", nullable = false, length = 23)
    public Date getDtFim() {
        return this.dtFim;
    }
    public void setDtFim(Date dtFim) {
        this.dtFim = dtFim;
    }

    /**
     * aberto, ativo and identificado are each one required character, and this class does not
     * decide which letters are valid.
     */
    @Column(name = "ABERTO", nullable = false, length = 1)
    public char getAberto() {
        return this.aberto;
    }
    public void setAberto(char aberto) {
        this.aberto = aberto;
    }

    @Column(name = "ATIVO", nullable = false, length = 1)
    public char getAtivo() {
        return this.ativo;
    }
    public void setAtivo(char ativo) {
        this.ativo = ativo;
    }

    @Column(name = "IDENTIFICADO", nullable = false, length = 1)
    public char getIdentificado() {
        return this.identificado;
    }
    public void setIdentificado(char identificado) {
        this.identificado = identificado;
    }
    

    @Column(name = "FORMA_EXIBICAO", length = 50)
    public String getFormaExibicao() {
        return this.formaExibicao;
    }
    public void setFormaExibicao(String formaExibicao) {
        this.formaExibicao = formaExibicao;
    }

    @Column(name = "SOCIO_ECONOMICO", length = 1)
    public Character getSocioEconomico() {
        return this.socioEconomico;
    }
    public void setSocioEconomico(Character puSocioEconomico) {
        this.socioEconomico = puSocioEconomico;
    }
    
    /**
     * mappedBy makes this the inverse side: the link is stored by the aplicQuestionario property
     * of each PubAlvoAplic, so adding to this set alone writes nothing, and that property must be
     * set on the child. The set loads on first access, which needs an open persistence context.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "aplicQuestionario")
    public Set<PubAlvoAplic> getPubAlvoAplics() {
        return pubAlvoAplics;
    }
    public void setPubAlvoAplics(Set<PubAlvoAplic> pubAlvoAplics) {
        this.pubAlvoAplics = pubAlvoAplics;
    }  
    
    /**
     * Same inverse, lazy mapping as above; each QuestaoAplicada stores the link.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "aplicQuestionario")
    public Set<QuestaoAplicada> getQuestaoAplicadas() {
        return this.questaoAplicadas;
    }
    public void setQuestaoAplicadas(Set<QuestaoAplicada> questaoAplicadas) {
        this.questaoAplicadas = questaoAplicadas;
    }
    
    /**
     * Also an inverse side; the aplicQuestionario property of each Resposta holds the link.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "aplicQuestionario")
    public Set<Resposta> getRespostas() {
        return respostas;
    }    
    public void setRespostas(Set<Resposta> respostas) {
        this.respostas = respostas;
    }
    
    /**
     * Inverse side; FaplicQuestAplic owns the link.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "aplicQuestionario")
    public Set<FaplicQuestAplic> getFaplicQuestAplics() {
        return faplicQuestAplics;
    }
    public void setFaplicQuestAplics(Set<FaplicQuestAplic> faplicQuestAplics) {
        this.faplicQuestAplics = faplicQuestAplics;
    }

    /**
     * Inverse side; ParticipacaoQuest owns the link through aplicQuestionario.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "aplicQuestionario")
    public Set<ParticipacaoQuest> getParticipacaoQuests() {
        return participacaoQuests;
    }
    public void setParticipacaoQuests(Set<ParticipacaoQuest> participacaoQuests) {
        this.participacaoQuests = participacaoQuests;
    }
}
