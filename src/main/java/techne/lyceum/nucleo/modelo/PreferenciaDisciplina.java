package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.OneToOne;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

/**
 * Preferencia de um professor por uma determinada disciplina.
 */
@Entity
@Table(name="LY_PREFERENCIA_DISCIPLINA")
public class PreferenciaDisciplina implements Serializable {

    public PreferenciaDisciplina() {
    }

    /**
     * Construtor.
     * 
     * @param habilitacaoDisciplina Disciplina sobre a qual falta o conhecimento.
     * @param ordem Grau de conhecimento associado, onde 1 é o menor grau de
     * conhecimento.
     * @param ativa {@code S} se a preferência está ativa, {@code N} caso contrário.
     */
    public PreferenciaDisciplina(HabilitacaoDisciplina habilitacaoDisciplina, short ordem, char ativa) {
        // The id is not set here. The one-to-one association joins on this entity's own primary
        // key, so set the id to the key of habilitacaoDisciplina with setId before persisting.
        this.habilitacaoDisciplina = habilitacaoDisciplina;
        this.ordem = ordem;
        this.ativa = ativa;
    }

    /**
     * Obtém o identificador da disciplina sobre a qual falta o conhecimento.
     * 
     * @return Identificador da disciplina sobre a qual falta o conhecimento.
     */
    @EmbeddedId
	@AttributeOverrides({
		// The id mapping sits on the getter, so JPA uses property access for the whole entity.
		// Keep every mapping on a getter, and give each mapped getter a matching setter.
		@AttributeOverride(name="numFunc", column=@Column(name="NUM_FUNC", nullable=false, precision=15, scale=0) ),
		@AttributeOverride(name="disciplina", column=@Column(name="DISCIPLINA", nullable=false, length=20) ) })
    public HabilitacaoDisciplinaId getId() {
        return this.id;
    }

    /**
     * Novo identificador da disciplina sobre a qual falta o conhecimento.
     * 
     * @param id Novo identificador da disciplina sobre a qual falta o
     * conhecimento.
     */
    public void setId(HabilitacaoDisciplinaId id) {
        this.id = id;
    }

    /**
     * Obtém disciplina de conhecimento conexo.
     * 
     * @return Disciplina de conhecimento conexo.
     */
	@OneToOne(fetch=FetchType.LAZY)
	@PrimaryKeyJoinColumn
    public HabilitacaoDisciplina getHabilitacaoDisciplina() {
        return this.habilitacaoDisciplina;
    }

    /**
     * Nova disciplina de conhecimento conexo.
     * 
     * @param habilitacaoDisciplina Nova disciplina de conhecimento conexo.
     */
    public void setHabilitacaoDisciplina(HabilitacaoDisciplina habilitacaoDisciplina) {
        this.habilitacaoDisciplina = habilitacaoDisciplina;
    }

    /**
     * Obtém o grau de conhecimento associado, onde 1 é o menor grau de
     * conhecimento.
     * 
     * @return Grau de conhecimento associado.
     */
    @Column(name="ORDEM", nullable=false, precision=3, scale=0)
    public short getOrdem() {
        // Precision 3 allows at most three digits, such as 999, which fits easily in a short.
        return this.ordem;
    }

    /**
     * Novo grau de conhecimento associado.
     * 
     * @param ordem Novo grau de conhecimento associado.
     */
    public void setOrdem(short ordem) {
        this.ordem = ordem;
    }

    /**
     * {@code S} se a preferência está ativa, {@code N} caso contrário.
     * 
     * @return {@code S} se a preferência está ativa, {@code N} caso contrário.
     */
    @Column(name="ATIVA", nullable=false, length=1)
    public char getAtiva() {
        return this.ativa;
    }

    /**
     * Define se a preferência está ativa, {@code S} se a preferência está ativa, 
     * {@code N} caso contrário.
     * 
     * @param ativa {@code S} se a preferência está ativa, {@code N} caso contrário.
     */
    public void setAtiva(char ativa) {
        this.ativa = ativa;
    }

	/**
	 * Identificador da disciplica sobre a qual falta o conhecimento.
	 */
    private HabilitacaoDisciplinaId id;

	/**
	 * Disciplina de conhecimento conexo.
	 */
    private HabilitacaoDisciplina habilitacaoDisciplina;

	/**
	 * Grau de conhecimento associado, onde 1 é o menor grau de conhecimento.
	 */
    private short ordem;

	/**
	 * {@code S} se a preferência está ativa, {@code N} caso contrário.
	 */
    private char ativa;

    /**
     * Versão da classe para efeito de serialização.
     */
    private static final long serialVersionUID = 1L;

}
