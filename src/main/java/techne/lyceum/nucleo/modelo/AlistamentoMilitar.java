package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Embeddable;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Embedded value with no identity of its own. Its fields are stored as columns of whichever entity
 * embeds it, and it has no table of its own.
 */
@Embeddable
public class AlistamentoMilitar implements Serializable {

    private static final long serialVersionUID = 1;
    private String numero;
    private String serie;
    private String rm;
    private String csm;
    private Date dataExpedicao;

    public void setNumero(String numero) {
        this.numero = numero;
    }

    public String getNumero() {
        return numero;
    }

    /**
     * @param serie the serie to set
     */
    public void setSerie(String serie) {
        this.serie = serie;
    }

    public String getSerie() {
        return serie;
    }

    /**
     * @param rm the rm to set
     */
    public void setRm(String rm) {
        this.rm = rm;
    }

    public String getRm() {
        return rm;
    }

    /**
     * @param csm the csm to set
     */
    public void setCsm(String csm) {
        this.csm = csm;
    }

    public String getCsm() {
        return csm;
    }

    /**
     * @return the dataExpedicao
     */
    @Temporal(value = TemporalType.TIMESTAMP)
    public Date getDataExpedicao() {
        return dataExpedicao;
    }

    /**
     * @param dataExpedicao the dataExpedicao to set
     */
    public void setDataExpedicao(Date dataExpedicao) {
        this.dataExpedicao = dataExpedicao;
    }
}
