/*
 * Maps table LY_FERIADO with values kept in the Entidade superclass: setters put under a lowercase
 * string key, and getters read that key back with typed accessors. TURNO, DATA and TIPO are all
 * marked @Id and form the composite key tied to Ly_feriadoId through @IdClass. There are no other
 * columns. getPK assembles the key from the current values.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@IdClass(Ly_feriadoId.class)
@Table(name="LY_FERIADO"
)
public class Ly_feriado extends Entidade implements Serializable {



	/**
	 * Fixed version id for serialization.
	 */
	private static final long serialVersionUID = 1L;



    @Id

    
    @Column(name="TURNO", nullable=false, length=20)
    @NotNull
    @Size(max=20, message="deve ter no máximo {max} caracteres")
    public String getTurno() {
        return super.getString("turno");
    }
    
    public void setTurno(String turno) {
        super.put("turno", turno);
    }
    
/**
 * DATA is required but has no size rule, since it is a Date rather than text.
 */
@Id

    
    @Column(name="DATA", nullable=false, length=23)
    @NotNull
    public Date getData() {
        return super.getDate("data");
    }
    
    public void setData(Date data) {
        super.put("data", data);
    }
    
@Id


    @Column(name="TIPO", nullable=false, length=20)
    @NotNull
    @Size(max=20, message="deve ter no máximo {max} caracteres")
    public String getTipo() {
        return super.getString("tipo");
    }
    
    public void setTipo(String tipo) {
        super.put("tipo", tipo);
    }
    
    

    @Transient
    public Serializable getPK() {
    	Ly_feriadoId pk = new Ly_feriadoId();
    	
    	pk.setTurno(getTurno());
    	pk.setData(getData());
    	pk.setTipo(getTipo());
    	
        return pk;
    }
    
    



}
