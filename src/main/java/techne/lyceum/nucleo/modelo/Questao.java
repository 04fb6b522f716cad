/*
 * Maps LY_QUESTAO: a question in a questionnaire, keyed by questionnaire type, questionnaire and a
 * numeric question code. It holds the question text, a one-character obrigatoria flag, an ordem
 * value, and its Aspecto and TipoQuestao. The questionnaire association reuses the
 * TIPO_QUESTIONARIO and QUESTIONARIO key columns read-only, so QuestaoId decides which
 * questionnaire a row belongs to. aspecto and tipoQuestao write their own columns, which are
 * declared not null. Resposta and QuestaoAplicada rows refer back through their questao field, and
 * the two sets here are lazily loaded inverse views of them.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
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

@Entity
@Table(name="LY_QUESTAO"
)
public class Questao  implements Serializable {


	private static final long serialVersionUID = 1L;
	private QuestaoId id;
     private Aspecto aspecto;
     private TipoQuestao tipoQuestao;
     private Questionario questionario;
     private String questaoObjetiva;
     private String questaoSubjetiva;
     private char obrigatoria;
     private short ordem;
     private Set<Resposta> respostas = new HashSet<Resposta>(0);
     private Set<QuestaoAplicada> questaoAplicadas = new HashSet<QuestaoAplicada>(0);

    public Questao() {
    }

	
    /**
     * Required-fields constructor: it leaves both question texts null and keeps the two sets
     * empty.
     */
    public Questao(QuestaoId id, Aspecto aspecto, TipoQuestao tipoQuestao, Questionario questionario, char obrigatoria, short ordem) {
        this.id = id;
        this.aspecto = aspecto;
        this.tipoQuestao = tipoQuestao;
        this.questionario = questionario;
        this.obrigatoria = obrigatoria;
        this.ordem = ordem;
    }
    public Questao(QuestaoId id, Aspecto aspecto, TipoQuestao tipoQuestao, Questionario questionario, String questaoObjetiva, String questaoSubjetiva, char obrigatoria, short ordem, Set<Resposta> respostas, Set<QuestaoAplicada> questaoAplicadas) {
       this.id = id;
       this.aspecto = aspecto;
       this.tipoQuestao = tipoQuestao;
       this.questionario = questionario;
       this.questaoObjetiva = questaoObjetiva;
       this.questaoSubjetiva = questaoSubjetiva;
       this.obrigatoria = obrigatoria;
       this.ordem = ordem;
       this.respostas = respostas;
       this.questaoAplicadas = questaoAplicadas;
    }
   
     /**
      * The three overrides fix the key column names. QUESTAO is declared with precision 10, so the
      * key's numeric part holds up to ten digits.
      */
     @EmbeddedId
    
    @AttributeOverrides( {
        @AttributeOverride(name="tipoQuestionario", column=@Column(name="TIPO_QUESTIONARIO", nullable=false, length=20) ), 
        @AttributeOverride(name="questionario", column=@Column(name="QUESTIONARIO", nullable=false, length=20) ), 
        @AttributeOverride(name="questao", column=@Column(name="QUESTAO", nullable=false, precision=10, scale=0) ) } )
    public QuestaoId getId() {
        return this.id;
    }
    
    public void setId(QuestaoId id) {
        this.id = id;
    }
/**
 * Writable join over TIPO_OBJETO and ASPECTO. Both columns are declared not null, so set an
 * Aspecto before saving.
 */
@ManyToOne(fetch=FetchType.LAZY)
    @JoinColumns( { 
        @JoinColumn(name="TIPO_OBJETO", referencedColumnName="TIPO_OBJETO", nullable=false), 
        @JoinColumn(name="ASPECTO", referencedColumnName="ASPECTO", nullable=false) } )
    public Aspecto getAspecto() {
        return this.aspecto;
    }
    
    public void setAspecto(Aspecto aspecto) {
        this.aspecto = aspecto;
    }
/**
 * Writable join on TIPO, declared not null, so the TipoQuestao must be set before saving.
 */
@ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="TIPO", nullable=false)
    public TipoQuestao getTipoQuestao() {
        return this.tipoQuestao;
    }
    
    public void setTipoQuestao(TipoQuestao tipoQuestao) {
        this.tipoQuestao = tipoQuestao;
    }
/**
 * Not insertable or updatable, because the questionnaire columns come from the id; calling
 * setQuestionario alone changes nothing stored.
 */
@ManyToOne(fetch=FetchType.LAZY)
    @JoinColumns( { 
        @JoinColumn(name="TIPO_QUESTIONARIO", referencedColumnName="TIPO_QUESTIONARIO", nullable=false, insertable=false, updatable=false), 
        @JoinColumn(name="QUESTIONARIO", referencedColumnName="QUESTIONARIO", nullable=false, insertable=false, updatable=false) } )
    public Questionario getQuestionario() {
        return this.questionario;
    }
    
    public void setQuestionario(Questionario questionario) {
        this.questionario = questionario;
    }
    
    @Column(name="QUESTAO_OBJETIVA", length=2000)
    public String getQuestaoObjetiva() {
        return this.questaoObjetiva;
    }
    
    public void setQuestaoObjetiva(String questaoObjetiva) {
        this.questaoObjetiva = questaoObjetiva;
    }
    
    @Column(name="QUESTAO_SUBJETIVA", length=2000)
    public String getQuestaoSubjetiva() {
        return this.questaoSubjetiva;
    }
    
    public void setQuestaoSubjetiva(String questaoSubjetiva) {
        this.questaoSubjetiva = questaoSubjetiva;
    }
    
    @Column(name="OBRIGATORIA", nullable=false, length=1)
    public char getObrigatoria() {
        return this.obrigatoria;
    }
    
    public void setObrigatoria(char obrigatoria) {
        this.obrigatoria = obrigatoria;
    }
    
    @Column(name="ORDEM", nullable=false, precision=3, scale=0)
    public short getOrdem() {
        return this.ordem;
    }
    
    public void setOrdem(short ordem) {
        this.ordem = ordem;
    }
/**
 * Inverse side owned by Resposta.questao. The set is lazily loaded, and changes to it alone are
 * not written.
 */
@OneToMany(fetch=FetchType.LAZY, mappedBy="questao")
    public Set<Resposta> getRespostas() {
        return this.respostas;
    }
    
    public void setRespostas(Set<Resposta> respostas) {
        this.respostas = respostas;
    }
/**
 * Same inverse, lazy mapping for QuestaoAplicada through its questao field; changes made only to
 * this set are not written.
 */
@OneToMany(fetch=FetchType.LAZY, mappedBy="questao")
    public Set<QuestaoAplicada> getQuestaoAplicadas() {
        return this.questaoAplicadas;
    }
    
    public void setQuestaoAplicadas(Set<QuestaoAplicada> questaoAplicadas) {
        this.questaoAplicadas = questaoAplicadas;
    }




}
