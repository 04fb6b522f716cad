/*
 * Maps one row of LY_LISTA_IMPRESSA, which links two ListaFrequencia rows and stores a required
 * COLUNA number. Both links are keyed by the ten-column embedded ListaImpressaId: its unprefixed
 * columns identify the list returned by getListaFreqByFkLyListaPrincLisLyLista, and its
 * LIS_-prefixed columns identify the list returned by getListaFreqByFkLyListaSecListaLyLista. Both
 * associations are mapped read-only over the same columns as the key, so the id alone decides what
 * is written. Because @EmbeddedId sits on a getter, the persistence provider reads and writes
 * through the getters and setters, not the fields.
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
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "LY_LISTA_IMPRESSA")
public class ListaImpressa implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Holds both groups of key columns and is the only place those ten columns are written from.
	 */
	private ListaImpressaId id;
	/**
	 * Lazily loaded list reached through the unprefixed key columns; assigning it does not change
	 * the stored key.
	 */
	private ListaFrequencia listaFreqByFkLyListaPrincLisLyLista;
	/**
	 * Lazily loaded list reached through the LIS_-prefixed key columns; assigning it does not
	 * change the stored key.
	 */
	private ListaFrequencia listaFreqByFkLyListaSecListaLyLista;
	private short coluna;

	public ListaImpressa() {
	}  
	
	/**
	 * Nothing checks that the id's values match the two lists passed in, so the caller must keep
	 * them consistent, or a reload will return the lists named by the id.
	 */
	public ListaImpressa(ListaImpressaId id,
			ListaFrequencia listaFreqByFkLyListaPrincLisLyLista,
			ListaFrequencia listaFreqByFkLyListaSecListaLyLista, short coluna) {
		this.id = id;
		this.listaFreqByFkLyListaPrincLisLyLista = listaFreqByFkLyListaPrincLisLyLista;
		this.listaFreqByFkLyListaSecListaLyLista = listaFreqByFkLyListaSecListaLyLista;
		this.coluna = coluna;
	}

	/**
	 * The overrides repeat the column names and sizes already declared in ListaImpressaId, so a
	 * column change must be made in both files.
	 */
	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "lisDisciplina", column = @Column(name = "LIS_DISCIPLINA", nullable = false, length = 20)),
			@AttributeOverride(name = "lisTurma", column = @Column(name = "LIS_TURMA", nullable = false, length = 20)),
			@AttributeOverride(name = "lisAno", column = @Column(name = "LIS_ANO", nullable = false, precision = 4, scale = 0)),
			@AttributeOverride(name = "lisSemestre", column = @Column(name = "LIS_SEMESTRE", nullable = false, precision = 2, scale = 0)),
			@AttributeOverride(name = "lisLista", column = @Column(name = "LIS_LISTA", nullable = false, precision = 10, scale = 0)),
			@AttributeOverride(name = "disciplina", column = @Column(name = "DISCIPLINA", nullable = false, length = 20)),
			@AttributeOverride(name = "turma", column = @Column(name = "TURMA", nullable = false, length = 20)),
			@AttributeOverride(name = "ano", column = @Column(name = "ANO", nullable = false, precision = 4, scale = 0)),
			@AttributeOverride(name = "semestre", column = @Column(name = "SEMESTRE", nullable = false, precision = 2, scale = 0)),
			@AttributeOverride(name = "lista", column = @Column(name = "LISTA", nullable = false, precision = 10, scale = 0)) })
	public ListaImpressaId getId() {
		return this.id;
	}

	public void setId(ListaImpressaId id) {
		this.id = id;
	}

	/**
	 * Joins on DISCIPLINA, TURMA, ANO, SEMESTRE and LISTA, which are also key columns. With
	 * insertable and updatable false, to point this row at another list you change those five
	 * fields of the id.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
			@JoinColumn(name = "DISCIPLINA", referencedColumnName = "DISCIPLINA", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "TURMA", referencedColumnName = "TURMA", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "ANO", referencedColumnName = "ANO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "SEMESTRE", referencedColumnName = "SEMESTRE", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "LISTA", referencedColumnName = "LISTA", nullable = false, insertable = false, updatable = false) })
	public ListaFrequencia getListaFreqByFkLyListaPrincLisLyLista() {
		return this.listaFreqByFkLyListaPrincLisLyLista;
	}

	public void setListaFreqByFkLyListaPrincLisLyLista(ListaFrequencia listaFreqByFkLyListaPrincLisLyLista) {
		this.listaFreqByFkLyListaPrincLisLyLista = listaFreqByFkLyListaPrincLisLyLista;
	}

	/**
	 * Same pattern as the other link, but over LIS_DISCIPLINA through LIS_LISTA, each mapped to
	 * the unprefixed column of the same name in the target list.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
			@JoinColumn(name = "LIS_DISCIPLINA", referencedColumnName = "DISCIPLINA", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "LIS_TURMA", referencedColumnName = "TURMA", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "LIS_ANO", referencedColumnName = "ANO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "LIS_SEMESTRE", referencedColumnName = "SEMESTRE", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "LIS_LISTA", referencedColumnName = "LISTA", nullable = false, insertable = false, updatable = false) })
	public ListaFrequencia getListaFreqByFkLyListaSecListaLyLista() {
		return this.listaFreqByFkLyListaSecListaLyLista;
	}

	public void setListaFreqByFkLyListaSecListaLyLista(ListaFrequencia listaFreqByFkLyListaSecListaLyLista) {
		this.listaFreqByFkLyListaSecListaLyLista = listaFreqByFkLyListaSecListaLyLista;
	}

	/**
	 * Precision 3 limits the stored value to three digits (up to 999), while a Java short can hold
	 * up to 32767.
	 */
	@Column(name = "COLUNA", nullable = false, precision = 3, scale = 0)
	public short getColuna() {
		return this.coluna;
	}

	public void setColuna(short coluna) {
		this.coluna = coluna;
	}

}
