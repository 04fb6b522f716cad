/*
 * Composite key for Ly_orientadores that keeps num_func, aluno and orientador in plain fields,
 * with accessors whose names and columns match the entity's @Id properties. Value-based equals and
 * hashCode over all three parts let two keys built from the same row be treated as one identity.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_orientadoresId implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Arguments are stored as given; the no-argument constructor below leaves every part null
	 * until the setters run.
	 */
	public Ly_orientadoresId (Long num_func, String aluno, Short orientador) 
    {
        this.num_func = num_func;
        this.aluno = aluno;
        this.orientador = orientador;
    }

    public Ly_orientadoresId () {}

    private Long num_func;

    private String aluno;

    private Short orientador;

    @Column(name = "NUM_FUNC", nullable = false, precision = 15, scale = 0)
    @NotNull
    @Digits(integer = 15, fraction = 0)
    public Long getNum_func () 
    {
        return num_func;
    }

    public void setNum_func (Long num_func) 
    {
        this.num_func = num_func;
    }

    @Column(name = "ALUNO", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getAluno () 
    {
        return aluno;
    }

    public void setAluno (String aluno) 
    {
        this.aluno = aluno;
    }

    @Column(name = "ORIENTADOR", nullable = false, precision = 3, scale = 0)
    @NotNull
    @Digits(integer = 3, fraction = 0)
    public Short getOrientador () 
    {
        return orientador;
    }

    public void setOrientador (Short orientador) 
    {
        this.orientador = orientador;
    }

	/**
	 * Equality requires all three parts to match; Objects.equals treats two null parts as equal,
	 * and the instanceof check rejects null and unrelated types.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_orientadoresId)) {
			return false;
		}
		Ly_orientadoresId castOther = (Ly_orientadoresId) other;
		return Objects.equals(num_func, castOther.num_func)
				&& Objects.equals(aluno, castOther.aluno)
				&& Objects.equals(orientador, castOther.orientador);
	}

	/**
	 * For a num_func of 7, a null aluno and an orientador of 2, Objects.hash yields ((31 + 7) * 31
	 * + 0) * 31 + 2 = 36520; swapping the order of the parts would change the result.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(num_func, aluno, orientador);
	}
}
