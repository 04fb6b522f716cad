/*
 * JPA entity for LY_DETALHES_CURRICULO, holding five optional free-text descriptions of a
 * curriculum, each up to 2000 characters. It is keyed by a CurriculoId made of CURSO, TURNO and
 * CURRICULO. It links one-to-one to Curriculo through the primary key itself rather than through a
 * separate foreign-key column.
 */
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
 * Relação de comentários a respeito do currículo
 *
 */
@Entity
@Table(name = "LY_DETALHES_CURRICULO")
public class DetalhesCurriculo implements Serializable{

    private static final long serialVersionUID = 1L;
    
    private CurriculoId id;
    private Curriculo curriculo;
    private String resumo;
    private String objetivo;
    private String publicoAlvo;
    private String avaliacao;
    private String metodologia;

    public DetalhesCurriculo() {
    }

    /**
     * Only the association is set here. The id is not taken from the curriculum and stays null
     * until setId is called.
     */
    public DetalhesCurriculo(Curriculo curriculo) {
       this.curriculo = curriculo;
    }
    /**
     * The parameters put avaliacao before metodologia, while the getters declare them the other
     * way round, so take care with argument order.
     */
    public DetalhesCurriculo(Curriculo curriculo, String resumo, String objetivo, String publicoAlvo, String avaliacao, String metodologia) {
       this.curriculo = curriculo;
       this.resumo = resumo;
       this.objetivo = objetivo;
       this.publicoAlvo = publicoAlvo;
       this.avaliacao = avaliacao;
       this.metodologia = metodologia;
    }

    @EmbeddedId
    @AttributeOverrides( {
        @AttributeOverride(name = "curso", column = @Column(name = "CURSO", nullable = false, length = 20)),
        @AttributeOverride(name = "turno", column = @Column(name = "TURNO", nullable = false, length = 20)),
        @AttributeOverride(name = "curriculo", column = @Column(name = "CURRICULO", nullable = false, length = 20)) } )
    public CurriculoId getId() {
        return this.id;
    }

    public void setId(CurriculoId id) {
        this.id = id;
    }

    @OneToOne(fetch = FetchType.LAZY )
    @PrimaryKeyJoinColumn
    public Curriculo getCurriculo() {
        return this.curriculo;
    }

    public void setCurriculo(Curriculo curriculo) {
        this.curriculo = curriculo;
    }

    /**
     * None of the text columns sets nullable = false, so each may be stored as null.
     */
    @Column(name = "RESUMO", length = 2000)
    public String getResumo() {
        return this.resumo;
    }

    public void setResumo(String resumo) {
        this.resumo = resumo;
    }

    @Column(name = "OBJETIVO", length = 2000)
    public String getObjetivo() {
        return this.objetivo;
    }

    public void setObjetivo(String objetivo) {
        this.objetivo = objetivo;
    }

    @Column(name = "PUBLICO_ALVO", length = 2000)
    public String getPublicoAlvo() {
        return this.publicoAlvo;
    }

    public void setPublicoAlvo(String publicoAlvo) {
        this.publicoAlvo = publicoAlvo;
    }

    @Column(name = "METODOLOGIA", length = 2000)
    public String getMetodologia() {
        return this.metodologia;
    }

    public void setMetodologia(String metodologia) {
        this.metodologia = metodologia;
    }

    @Column(name = "AVALIACAO", length = 2000)
    public String getAvaliacao() {
        return this.avaliacao;
    }

    public void setAvaliacao(String avaliacao) {
        this.avaliacao = avaliacao;
    }

}
