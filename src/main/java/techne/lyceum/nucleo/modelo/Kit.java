/*
 * Maps LY_KIT, a kit code with a required description, and exposes its KitServicos rows, which
 * pair the kit with ServicoSecretaria entries.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "LY_KIT")
public class Kit implements Serializable {

	private static final long serialVersionUID = 1L;
	private String kit;
	private String descricao;
	/**
	 * Starts empty; the three-argument constructor and the setter store the given set itself.
	 */
	private Set<KitServicos> kitServicoses = new HashSet<KitServicos>(0);

	public Kit() {
	}

	public Kit(String kit, String descricao) {
		this.kit = kit;
		this.descricao = descricao;
	}

	public Kit(String kit, String descricao, Set<KitServicos> kitServicoses) {
		this.kit = kit;
		this.descricao = descricao;
		this.kitServicoses = kitServicoses;
	}

	@Id
	@Column(name = "KIT", unique = true, nullable = false, length = 20)
	public String getKit() {
		return this.kit;
	}

	public void setKit(String kit) {
		this.kit = kit;
	}

	@Column(name = "DESCRICAO", nullable = false, length = 100)
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	/**
	 * mappedBy = "kit" points at KitServicos.getKit, whose KIT column is read-only there, so
	 * membership is decided by each KitServicosId rather than by this set.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "kit")
	public Set<KitServicos> getKitServicoses() {
		return this.kitServicoses;
	}

	public void setKitServicoses(Set<KitServicos> kitServicoses) {
		this.kitServicoses = kitServicoses;
	}

}
