/*
 * JPA entity for table LY_TURMAS_ASSOCIADAS, keyed by a single numeric CHAVE. It ties a named
 * associated class to a curriculum identified by course, shift and curriculum, and stores start
 * and end dates, year and period, unit, dependency, starting grade, seat count, status and last
 * generated grade/year/period values. Unlike the key-based entities in this package, its Curriculo
 * association is writable and supplies the CURSO, TURNO and CURRICULO columns itself.
 * TurmaOrientador rows point back to it through a lazily loaded inverse collection.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "LY_TURMAS_ASSOCIADAS")
public class TurmaAssociada implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Primitive long, so a new instance starts at 0 until setChave or a constructor assigns the
     * real key.
     */
    private long chave;
    private Curriculo curriculo;
    private String turmaAssociada;
    private String complemento;
    private String faculdade;
    private Date dtInicio;
    private Date dtFim;
    /**
     * Starts as an empty set so that getTurmaOrientadors on a freshly built instance returns a
     * usable collection rather than null.
     */
    private Set<TurmaOrientador> turmaOrientadors = new HashSet<>(0);

    /**
     * Wrapper types let each of these columns hold no value, with null standing for an empty
     * column. A primitive would turn that into 0.
     */
    private Short ano;
	private Byte semestre;
    private String unidadeFisica;
	private String dependencia;
	private Short serieInicial;
	private Short ultimaSerieGerada;
	private Short vagas;
	private String statusTurma;
	private Short ultimoAnoGerado;
	private Byte ultimoSemestreGerado;

    public TurmaAssociada() {
    }

    /**
     * Does not set unidadeFisica or dependencia, which are mapped nullable=false, so callers must
     * set both before persisting.
     */
    public TurmaAssociada(long chave, Curriculo curriculo, String turmaAssociada) {
        this.chave = chave;
        this.curriculo = curriculo;
        this.turmaAssociada = turmaAssociada;
    }

    /**
     * Replaces the default empty set with the argument as given, so passing null leaves the
     * collection null.
     */
    public TurmaAssociada(long chave, Curriculo curriculo, String turmaAssociada, String complemento, String faculdade, Date dtInicio, Date dtFim, Set<TurmaOrientador> turmaOrientadors) {
        this.chave = chave;
        this.curriculo = curriculo;
        this.turmaAssociada = turmaAssociada;
        this.complemento = complemento;
        this.faculdade = faculdade;
        this.dtInicio = dtInicio;
        this.dtFim = dtFim;
        this.turmaOrientadors = turmaOrientadors;
    }
    /**
     * The key is not generated by this mapping, so the caller must provide a unique CHAVE value.
     */
    @Id

    @Column(name = "CHAVE", unique = true, nullable = false, precision = 10, scale = 0)
    public long getChave() {
        return this.chave;
    }

    public void setChave(long chave) {
        this.chave = chave;
    }
    @ManyToOne(fetch = FetchType.LAZY)

    @JoinColumns( {
        // Writable three-column join: the Curriculo's CURSO, TURNO and CURRICULO become this row's
        // values for those columns, so a non-null Curriculo is needed to insert.
        @JoinColumn(name = "CURSO", referencedColumnName = "CURSO", nullable = false),
        @JoinColumn(name = "TURNO", referencedColumnName = "TURNO", nullable = false),
        @JoinColumn(name = "CURRICULO", referencedColumnName = "CURRICULO", nullable = false)})
    public Curriculo getCurriculo() {
        return this.curriculo;
    }

    public void setCurriculo(Curriculo curriculo) {
        this.curriculo = curriculo;
    }

    @Column(name = "TURMA_ASSOCIADA", nullable = false, length = 20)
    public String getTurmaAssociada() {
        return this.turmaAssociada;
    }

    public void setTurmaAssociada(String turmaAssociada) {
        this.turmaAssociada = turmaAssociada;
    }

    @Column(name = "COMPLEMENTO", length = 50)
    public String getComplemento() {
        return this.complemento;
    }

    public void setComplemento(String complemento) {
        this.complemento = complemento;
    }

    @Column(name = "FACULDADE", length = 20)
    public String getFaculdade() {
        return this.faculdade;
    }

    public void setFaculdade(String faculdade) {
        this.faculdade = faculdade;
    }
    @Temporal(TemporalType.TIMESTAMP)

    @Column(name = "DT_INICIO", length = 23)
    public Date getDtInicio() {
        return this.dtInicio;
    }

    public void setDtInicio(Date dtInicio) {
        this.dtInicio = dtInicio;
    }
    @Temporal(TemporalType.TIMESTAMP)

    @Column(name = "DT_FIM", length = 23)
    public Date getDtFim() {
        return this.dtFim;
    }

    public void setDtFim(Date dtFim) {
        this.dtFim = dtFim;
    }

    /**
     * The inverse side, owned by TurmaOrientador.turmaAssociada. Adding to or removing from this
     * set alone does not change any stored link.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "turmaAssociada")

    public Set<TurmaOrientador> getTurmaOrientadors() {
        return this.turmaOrientadors;
    }

    public void setTurmaOrientadors(Set<TurmaOrientador> turmaOrientadors) {
        this.turmaOrientadors = turmaOrientadors;
    }
    @Column(name = "ANO", length = 4, scale = 0)	
	public Short getAno() {
		return ano;
	}

	public void setAno(Short ano) {
		this.ano = ano;
	}
    /**
     * The semestre property is stored in the PERIODO column.
     */
    @Column(name = "PERIODO", length = 2, scale = 0)

	public Byte getSemestre() {
		return semestre;
	}

	public void setSemestre(Byte semestre) {
		this.semestre = semestre;
	}
    @Column(name = "SERIE_INICIAL", length = 3, scale = 0)

	public Short getSerieInicial() {
		return serieInicial;
	}

	public void setSerieInicial(Short serieInicial) {
		this.serieInicial = serieInicial;
	}
    @Column(name = "ULT_SERIE_GERADA", length = 3, scale = 0)

	public Short getUltimaSerieGerada() {
		return ultimaSerieGerada;
	}

	public void setUltimaSerieGerada(Short ultimaSerieGerada) {
		this.ultimaSerieGerada = ultimaSerieGerada;
	}
    @Column(name = "VAGAS", length = 3, scale = 0)

	public Short getVagas() {
		return vagas;
	}

	public void setVagas(Short vagas) {
		this.vagas = vagas;
	}
    @Column(name = "STATUS_TURMA", length = 15)

	public String getStatusTurma() {
		return statusTurma;
	}

	public void setStatusTurma(String statusTurma) {
		this.statusTurma = statusTurma;
	}
    @Column(name = "ULT_ANO_GERADO", length = 4, scale = 0)

	public Short getUltimoAnoGerado() {
		return ultimoAnoGerado;
	}

	public void setUltimoAnoGerado(Short ultimoAnoGerado) {
		this.ultimoAnoGerado = ultimoAnoGerado;
	}
    /**
     * The ultimoSemestreGerado property is stored in the ULT_PER_GERADO column.
     */
    @Column(name = "ULT_PER_GERADO", length = 2, scale = 0)

	public Byte getUltimoSemestreGerado() {
		return ultimoSemestreGerado;
	}

	public void setUltimoSemestreGerado(Byte ultimoSemestreGerado) {
		this.ultimoSemestreGerado = ultimoSemestreGerado;
	}
    /**
     * Declared non-null, but neither constructor fills it. The same applies to dependencia below.
     */
    @Column(name = "UNIDADE_FISICA", nullable = false, length = 20)

	public String getUnidadeFisica() {
		return unidadeFisica;
	}

	public void setUnidadeFisica(String unidadeFisica) {
		this.unidadeFisica = unidadeFisica;
	}
    @Column(name = "DEPENDENCIA", nullable = false, length = 20)

	public String getDependencia() {
		return dependencia;
	}

	public void setDependencia(String dependencia) {
		this.dependencia = dependencia;
	}

}
