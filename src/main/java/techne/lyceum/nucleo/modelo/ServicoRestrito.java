/*
 * Maps one row of LY_SERVICO_RESTRITO, linking a course to a secretariat service, as a JPA entity
 * keyed by the embedded ServicoRestritoId. The CURSO and SERVICO columns are written only through
 * that key. The two lazy many-to-one links read the same columns, so setting curso or
 * servicoSecretaria alone never changes the stored row.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name="LY_SERVICO_RESTRITO")
public class ServicoRestrito implements Serializable{
    
    private static final long serialVersionUID = 1L;
    
    private ServicoRestritoId id;    
    private Curso curso;
    private ServicoSecretaria servicoSecretaria;
    
    public ServicoRestrito(){}
    
    public ServicoRestrito(
            ServicoRestritoId id, 
            Curso curso, 
            ServicoSecretaria servicoSecretaria){        
        this.id = id;
        this.curso = curso;
        this.servicoSecretaria = servicoSecretaria;
    }
        
    @EmbeddedId
    @AttributeOverrides({
        // Maps the key's curso and servico properties to the CURSO and SERVICO columns, which the
        // join columns below reuse; both are required and at most 20 characters.
        @AttributeOverride(name = "curso", column = @Column(name = "CURSO", nullable = false, length = 20)),
        @AttributeOverride(name = "servico", column = @Column(name = "SERVICO", nullable = false, length = 20))
    })
    public ServicoRestritoId getId() {
        return id;
    }
    
    public void setId(ServicoRestritoId id) {
        this.id = id;
    }
    
    /**
     * insertable and updatable false stop this link from writing CURSO a second time next to the
     * key; to move a row to another course, replace the id.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CURSO", nullable = false, insertable = false, updatable = false)
    public Curso getCurso() {
        return curso;
    }
    
    public void setCurso(Curso curso) {
        this.curso = curso;
    }
    
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "SERVICO", nullable = false, insertable = false, updatable = false)
    public ServicoSecretaria getServicoSecretaria() {
        return servicoSecretaria;
    }
    
    public void setServicoSecretaria(ServicoSecretaria servicoSecretaria) {
        this.servicoSecretaria = servicoSecretaria;
    }    
}
