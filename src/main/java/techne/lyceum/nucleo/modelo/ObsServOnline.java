/*
 * Entity for table LY_OBS_SERV_ONLINE holding three free-text notes for one ServicoSecretaria,
 * with which it shares its primary key. The constructors do not set the key column SERVICO. At
 * insert time Hibernate's foreign generator copies it from the identifier of the linked
 * servicoSecretaria, so that association has to be set before the entity is saved.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.OneToOne;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

@Entity
@Table(name = "LY_OBS_SERV_ONLINE")
public class ObsServOnline implements Serializable
{

	private static final long serialVersionUID = 1L;
	private String servico;
	private ServicoSecretaria servicoSecretaria;
	private String obsDetalhe;
	private String obsFinal;
	private String obsConfirmacao;

	public ObsServOnline()
	{
	}

	public ObsServOnline(ServicoSecretaria servicoSecretaria)
	{
		this.servicoSecretaria = servicoSecretaria;
	}

	public ObsServOnline(ServicoSecretaria servicoSecretaria, String obsDetalhe, String obsFinal, String obsConfirmacao)
	{
		this.servicoSecretaria = servicoSecretaria;
		this.obsDetalhe = obsDetalhe;
		this.obsFinal = obsFinal;
		this.obsConfirmacao = obsConfirmacao;
	}

	/**
	 * The generator's property parameter names the getter-based property servicoSecretaria, so
	 * renaming that property without changing this value breaks key generation.
	 */
	@GenericGenerator(name = "generator", strategy = "foreign", parameters = @Parameter(name = "property", value = "servicoSecretaria"))
	@Id
	@GeneratedValue(generator = "generator")
	@Column(name = "SERVICO", unique = true, nullable = false, length = 20)
	public String getServico()
	{
		return this.servico;
	}

	public void setServico(String servico)
	{
		this.servico = servico;
	}

	/**
	 * PrimaryKeyJoinColumn joins on SERVICO itself rather than on a separate foreign-key column.
	 * The lazy fetch means the related service is loaded only when it is first accessed.
	 */
	@OneToOne(fetch = FetchType.LAZY)
	@PrimaryKeyJoinColumn
	public ServicoSecretaria getServicoSecretaria()
	{
		return this.servicoSecretaria;
	}

	public void setServicoSecretaria(ServicoSecretaria servicoSecretaria)
	{
		this.servicoSecretaria = servicoSecretaria;
	}

	@Column(name = "OBS_DETALHE")
	public String getObsDetalhe()
	{
		return this.obsDetalhe;
	}

	public void setObsDetalhe(String obsDetalhe)
	{
		this.obsDetalhe = obsDetalhe;
	}

	@Column(name = "OBS_FINAL")
	public String getObsFinal()
	{
		return this.obsFinal;
	}

	public void setObsFinal(String obsFinal)
	{
		this.obsFinal = obsFinal;
	}

	@Column(name = "OBS_CONFIRMACAO")
	public String getObsConfirmacao()
	{
		return this.obsConfirmacao;
	}

	public void setObsConfirmacao(String obsConfirmacao)
	{
		this.obsConfirmacao = obsConfirmacao;
	}

}
