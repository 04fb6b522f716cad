/*
 * Maps rows of LY_DOCENTE_FUNCAO_GLP_DETALHE, each tied to one DocenteFuncaoGlp through
 * ID_DOCENTE_FUNCAO_GLP and carrying a required timestamp and status plus an optional quantity and
 * user. This entity owns the foreign key behind DocenteFuncaoGlp's detail set.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name="LY_DOCENTE_FUNCAO_GLP_DETALHE"

)
public class DocenteFuncaoGlpDetalhe  implements Serializable {


     private static final long serialVersionUID = 1L;
     private long idDocenteFuncaoGlpDetalhe;
     private DocenteFuncaoGlp docenteFuncaoGlp;
     private Date data;
     private String status;
     private BigDecimal qtdGlp;
     private String usuario;

    public DocenteFuncaoGlpDetalhe() {
    }

    /**
     * Covers every non-null column, the id, parent, data and status, the minimum needed for an
     * insert.
     */
    public DocenteFuncaoGlpDetalhe(long idDocenteFuncaoGlpDetalhe, DocenteFuncaoGlp docenteFuncaoGlp, Date data, String status) {
        this.idDocenteFuncaoGlpDetalhe = idDocenteFuncaoGlpDetalhe;
        this.docenteFuncaoGlp = docenteFuncaoGlp;
        this.data = data;
        this.status = status;
    }
    public DocenteFuncaoGlpDetalhe(long idDocenteFuncaoGlpDetalhe, DocenteFuncaoGlp docenteFuncaoGlp, Date data, String status, BigDecimal qtdGlp, String usuario) {
       this.idDocenteFuncaoGlpDetalhe = idDocenteFuncaoGlpDetalhe;
       this.docenteFuncaoGlp = docenteFuncaoGlp;
       this.data = data;
       this.status = status;
       this.qtdGlp = qtdGlp;
       this.usuario = usuario;
    }

     /**
      * Assigned by the caller, since no generation strategy is declared; the column holds up to 10
      * digits.
      */
     @Id

    @Column(name="ID_DOCENTE_FUNCAO_GLP_DETALHE", unique=true, nullable=false, precision=10, scale=0)
    public long getIdDocenteFuncaoGlpDetalhe() {
        return this.idDocenteFuncaoGlpDetalhe;
    }

    public void setIdDocenteFuncaoGlpDetalhe(long idDocenteFuncaoGlpDetalhe) {
        this.idDocenteFuncaoGlpDetalhe = idDocenteFuncaoGlpDetalhe;
    }
    /**
     * Owning side of the parent relation: the value set here is what ends up in
     * ID_DOCENTE_FUNCAO_GLP, and it must not be null at flush.
     */
    @ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="ID_DOCENTE_FUNCAO_GLP", nullable=false)
    public DocenteFuncaoGlp getDocenteFuncaoGlp() {
        return this.docenteFuncaoGlp;
    }

    public void setDocenteFuncaoGlp(DocenteFuncaoGlp docenteFuncaoGlp) {
        this.docenteFuncaoGlp = docenteFuncaoGlp;
    }
    /**
     * Required, and stored with time of day because of TIMESTAMP.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name="DATA", nullable=false, length=23)
    public Date getData() {
        return this.data;
    }

    public void setData(Date data) {
        this.data = data;
    }


    @Column(name="STATUS", nullable=false, length=40)
    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Optional amount; null is allowed by the column.
     */
    @Column(name="QTD_GLP", precision=10)
    public BigDecimal getQtdGlp() {
        return this.qtdGlp;
    }

    public void setQtdGlp(BigDecimal qtdGlp) {
        this.qtdGlp = qtdGlp;
    }

    /**
     * The column accepts at most 15 characters, so longer values are rejected or truncated by the
     * database.
     */
    @Column(name="USUARIO", length=15)
    public String getUsuario() {
        return this.usuario;
    }

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }




}
