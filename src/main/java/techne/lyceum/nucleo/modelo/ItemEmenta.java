/*
 * Maps LY_ITEM_EMENTA rows as a tree: each item belongs to an ementa and may point to a parent
 * item through the EMENTA_PAI, DISCIPLINA_PAI and ORDEM_PAI columns, while the inverse collection
 * lists its children. The key combines EMENTA, DISCIPLINA and ORDEM, and the ementa association
 * reuses the first two columns read-only.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "LY_ITEM_EMENTA")
public class ItemEmenta implements Serializable {

	private static final long serialVersionUID = 1L;
	private ItemEmentaId id;
	private Ementa ementa;
	private ItemEmenta itemEmenta;
	private String descricao;
	/**
	 * Starts as an empty set so children can be added without a null check, but the full
	 * constructor replaces it with whatever set it is passed. ItemEmenta does not override equals
	 * or hashCode, so membership here is by object identity.
	 */
	private Set<ItemEmenta> itemEmentas = new HashSet<>(0);

	public ItemEmenta() {
	}

	public ItemEmenta(ItemEmentaId id, Ementa ementa, String descricao) {
		this.id = id;
		this.ementa = ementa;
		this.descricao = descricao;
	}

	public ItemEmenta(ItemEmentaId id, Ementa ementa, ItemEmenta itemEmenta, String descricao,
			Set<ItemEmenta> itemEmentas) {
		this.id = id;
		this.ementa = ementa;
		this.itemEmenta = itemEmenta;
		this.descricao = descricao;
		this.itemEmentas = itemEmentas;
	}

	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "ementa", column = @Column(name = "EMENTA", nullable = false, length = 20)),
			@AttributeOverride(name = "disciplina", column = @Column(name = "DISCIPLINA", nullable = false, length = 20)),
			@AttributeOverride(name = "ordem", column = @Column(name = "ORDEM", nullable = false, precision = 3, scale = 0)) })
	public ItemEmentaId getId() {
		return this.id;
	}

	public void setId(ItemEmentaId id) {
		this.id = id;
	}

	/**
	 * Both join columns overlap the key and are not insertable or updatable, so the stored ementa
	 * comes only from id; changing ementa alone does not move the item to another ementa.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
			@JoinColumn(name = "EMENTA", referencedColumnName = "EMENTA", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "DISCIPLINA", referencedColumnName = "DISCIPLINA", nullable = false, insertable = false, updatable = false) })
	public Ementa getEmenta() {
		return this.ementa;
	}

	public void setEmenta(Ementa ementa) {
		this.ementa = ementa;
	}

	/**
	 * The parent is matched by the three parent columns against the parent's full key; these
	 * columns are writable, so this reference is what decides the stored parent, and null makes
	 * the item a root.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({ @JoinColumn(name = "EMENTA_PAI", referencedColumnName = "EMENTA"),
			@JoinColumn(name = "DISCIPLINA_PAI", referencedColumnName = "DISCIPLINA"),
			@JoinColumn(name = "ORDEM_PAI", referencedColumnName = "ORDEM") })
	public ItemEmenta getItemEmenta() {
		return this.itemEmenta;
	}

	public void setItemEmenta(ItemEmenta itemEmenta) {
		this.itemEmenta = itemEmenta;
	}

	@Column(name = "DESCRICAO", nullable = false, length = 2000)
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	/**
	 * Inverse side of getItemEmenta: adding a child to this set changes nothing in the database
	 * unless that child's itemEmenta is also set to this item.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "itemEmenta")
	public Set<ItemEmenta> getItemEmentas() {
		return this.itemEmentas;
	}

	public void setItemEmentas(Set<ItemEmenta> itemEmentas) {
		this.itemEmentas = itemEmentas;
	}

}
