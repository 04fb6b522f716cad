package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_prospecto_captacao;
import techne.lyceum.nucleo.td.ProspectoCaptacaoDadosEmpresaTD;
import techne.lyceum.nucleo.td.ProspectoCaptacaoDadosTD;

/**
 * Prospect records, for an individual or a company.
 */
public interface ServicoProspectoCaptacaoDAO extends IServicoDAO<Ly_prospecto_captacao> {

	List<Ly_prospecto_captacao> listar(String nome, String email, Short status, Byte tipo, Long idTurma, String cpf, QueryAttributes atributosConsulta);

	List<Ly_prospecto_captacao> listarProspectoPorNomeOuId(Long idProspecto, String nome);

	Ly_prospecto_captacao cadastrarProspectoCaptacao(ProspectoCaptacaoDadosTD dados);

	Ly_prospecto_captacao cadastrarProspectoCaptacaoEmpresa(ProspectoCaptacaoDadosEmpresaTD dados);

	Ly_prospecto_captacao obterDadosProspectoCaptacao(Long idProspecto);

	void atualizarDadosProspectoCaptacao(ProspectoCaptacaoDadosTD dados);

	Boolean verificaSessaoProspectoCaptacao(Long idProspecto, String sessao);

	/**
	 * prospectoEhEmpresa chooses between individual and company data for the given document
	 * number.
	 */
	DataMap obtemDadosPessoaFisicaOuJuridica(String cpf, Boolean prospectoEhEmpresa);

}
