/*
 * Extends the generic DAO for prospect records with a filtered listing and a search by id or name.
 * It also declares registration of a person or a company from transfer objects and reading and
 * updating a prospect's data. Further methods check a session id against a prospect and fetch
 * person or company data by CPF as a DataMap.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_prospecto_captacao;
import techne.lyceum.nucleo.td.ProspectoCaptacaoDadosEmpresaTD;
import techne.lyceum.nucleo.td.ProspectoCaptacaoDadosTD;

public interface ServicoProspectoCaptacaoDAO extends IServicoDAO<Ly_prospecto_captacao> {

	/**
	 * Takes the filters together with QueryAttributes for the query settings.
	 */
	List<Ly_prospecto_captacao> listar(String unidadeEnsino, String concurso, Short ano, Byte periodo, Long oferta, String curso, QueryAttributes queryAttributes);

	List<Ly_prospecto_captacao> listarProspectoPorNomeOuId(Long idProspecto, String nome);

	Ly_prospecto_captacao cadastrarProspectoCaptacao(ProspectoCaptacaoDadosTD prospectoCaptacaoTD);

	Ly_prospecto_captacao cadastrarProspectoCaptacaoEmpresa(ProspectoCaptacaoDadosEmpresaTD prospectoCaptacaoTD);

	Ly_prospecto_captacao obterDadosProspectoCaptacao(Long idProspectoCaptacao);

	void atualizarDadosProspectoCaptacao(ProspectoCaptacaoDadosTD prospectoCaptacaoTD);

	Boolean verificaSessaoProspectoCaptacao(Long idProspectoCaptacao, String idSessao);

	/**
	 * The Boolean flag selects whether the CPF argument is looked up as a person or as a company.
	 */
	DataMap obtemDadosPessoaFisicaOuJuridica(String cpf, Boolean prospectoEhEmpresa);

}
