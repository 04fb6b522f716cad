/*
 * Maps LY_ORIENTADORES, one row per combination of num_func, aluno and orientador, with optional
 * notes, a type, a start date and an end date. The three key parts are @Id getters backed by the
 * Entidade store, @IdClass names Ly_orientadoresId as their combined type, and getPK copies them
 * into a fresh instance of it.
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
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@IdClass(Ly_orientadoresId.class)
@Table(name = "LY_ORIENTADORES")
public class Ly_orientadores extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
    @Column(name = "NUM_FUNC", nullable = false, precision = 15, scale = 0)
    @NotNull
    @Digits(integer = 15, fraction = 0)
    public Long getNum_func() 
    {
        return super.getLong ("num_func");
    }

    public void setNum_func (Long num_func) 
    {
        super.put ("num_func", num_func);
    }

    @Id
    @Column(name = "ALUNO", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getAluno() 
    {
        return super.getString ("aluno");
    }

    public void setAluno (String aluno) 
    {
        super.put ("aluno", aluno);
    }

    /**
     * Orientador is a Short limited to three digits and forms the third key part, so the same
     * num_func and aluno can appear as separate rows with different orientador values.
     */
    @Id
    @Column(name = "ORIENTADOR", nullable = false, precision = 3, scale = 0)
    @NotNull
    @Digits(integer = 3, fraction = 0)
    public Short getOrientador() 
    {
        return super.getShort ("orientador");
    }

    public void setOrientador (Short orientador) 
    {
        super.put ("orientador", orientador);
    }

    @Column(name = "OBS", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getObs() 
    {
        return super.getString ("obs");
    }

    public void setObs (String obs) 
    {
        super.put ("obs", obs);
    }

    /**
     * DATA and DT_FIM carry no validation annotations, and their columns are nullable, so either
     * may be null.
     */
    @Column(name = "DATA", length = 23)
    public Date getData() 
    {
        return super.getDate ("data");
    }

    public void setData (Date data) 
    {
        super.put ("data", data);
    }

    @Column(name = "TIPO", length = 40)
    @Size(max = 40, message = "deve ter no máximo {max} caracteres")
    public String getTipo() 
    {
        return super.getString ("tipo");
    }

    public void setTipo (String tipo) 
    {
        super.put ("tipo", tipo);
    }

    @Column(name = "DT_FIM", length = 23)
    public Date getDt_fim() 
    {
        return super.getDate ("dt_fim");
    }

    public void setDt_fim (Date dt_fim) 
    {
        super.put ("dt_fim", dt_fim);
    }

	/**
	 * The key is rebuilt on each call from the three getters, so it reflects the entity's values
	 * at that moment and is not updated by later setter calls.
	 */
	@Transient
	@Override
	public Serializable getPK ()
	{
		Ly_orientadoresId pk = new Ly_orientadoresId ();
		pk.setNum_func (getNum_func ());
		pk.setAluno (getAluno ());
		pk.setOrientador (getOrientador ());
		return pk;
	}

}
