/*
 * Maps LY_PROSPECTO_INFO rows, each holding a pergunta with an optional long resposta and an
 * optional short respostaSimples, tied to one Prospecto. Its prospecto property owns the link, so
 * setting it fills ID_PROSPECTO, which Prospecto.getProspectoInfos reads back through mappedBy.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "LY_PROSPECTO_INFO")
public class ProspectoInfo implements Serializable {

    private static final long serialVersionUID = 1L;
    private long idProspectoInfo;
    private Prospecto prospecto;
    private String pergunta;
    private String resposta;
    private String respostaSimples;

    public ProspectoInfo() {
    }

    /**
     * Sets only the non-null columns; resposta and respostaSimples stay null until their setters
     * are called.
     */
    public ProspectoInfo(long idProspectoInfo, Prospecto prospecto, String pergunta) {
        this.idProspectoInfo = idProspectoInfo;
        this.prospecto = prospecto;
        this.pergunta = pergunta;
    }

    public ProspectoInfo(long idProspectoInfo, Prospecto prospecto, String pergunta, String resposta, String respostaSimples) {
        this.idProspectoInfo = idProspectoInfo;
        this.prospecto = prospecto;
        this.pergunta = pergunta;
        this.resposta = resposta;
        this.respostaSimples = respostaSimples;
    }

    /**
     * No generator is declared, so the id must be assigned before persisting.
     */
    @Id
    @Column(name = "ID_PROSPECTO_INFO", unique = true, nullable = false, precision = 10, scale = 0)
    public long getIdProspectoInfo() {
        return this.idProspectoInfo;
    }

    public void setIdProspectoInfo(long idProspectoInfo) {
        this.idProspectoInfo = idProspectoInfo;
    }

    /**
     * ID_PROSPECTO is declared non-null, so every info needs a prospecto before it is written;
     * with lazy fetch the Prospecto may be a proxy loaded on first use.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ID_PROSPECTO", nullable = false)
    public Prospecto getProspecto() {
        return this.prospecto;
    }

    public void setProspecto(Prospecto prospecto) {
        this.prospecto = prospecto;
    }

    @Column(name = "PERGUNTA", nullable = false, length = 100)
    public String getPergunta() {
        return this.pergunta;
    }

    public void setPergunta(String pergunta) {
        this.pergunta = pergunta;
    }

    /**
     * Resposta allows up to 500 characters, while respostaSimples and pergunta allow 100 each.
     */
    @Column(name = "RESPOSTA", length = 500)
    public String getResposta() {
        return this.resposta;
    }

    public void setResposta(String resposta) {
        this.resposta = resposta;
    }

    @Column(name = "RESPOSTA_SIMPLES", length = 100)
    public String getRespostaSimples() {
        return this.respostaSimples;
    }

    public void setRespostaSimples(String respostaSimples) {
        this.respostaSimples = respostaSimples;
    }
}
