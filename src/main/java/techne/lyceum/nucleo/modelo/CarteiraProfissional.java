/*
 * Embeddable value with four properties (numero, serie, uf, dataExpedicao) and no @Column
 * annotations, so its column names come from the property names or from overrides in the entity
 * that embeds it. Only the implicit no-argument constructor exists, which is what JPA uses to
 * instantiate it.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Embeddable;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Embeddable
public class CarteiraProfissional
        implements Serializable {
    private static final long serialVersionUID = 1L;

    private String numero;

    private String serie;

    private String uf;

    private Date dataExpedicao;

    public void setNumero(String numero) {
        this.numero = numero;
    }

    public String getNumero() {
        return numero;
    }

    public void setSerie(String serie) {
        this.serie = serie;
    }

    public String getSerie() {
        return serie;
    }

    public void setUf(String uf) {
        this.uf = uf;
    }

    public String getUf() {
        return uf;
    }

    /**
     * Stored as a timestamp, so the time of day is kept along with the date.
     */
    @Temporal(TemporalType.TIMESTAMP)
    public Date getDataExpedicao() {
        return dataExpedicao;
    }

    public void setDataExpedicao(Date dataExpedicao) {
        this.dataExpedicao = dataExpedicao;
    }

}
