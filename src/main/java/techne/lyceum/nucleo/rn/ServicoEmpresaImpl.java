/*
 * Spring service that reads company (empresa) records. One listing runs a JPQL query over the
 * Empresa entity with optional filters and optional paging. Another runs native SQL over
 * LY_EMPRESA and adds a display label, and a third fetches one company by CNPJ. All three hand
 * execution to the injected Repositorio, so the @Autowired setter must have run before any query.
 */
package techne.lyceum.nucleo.rn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.nucleo.tabela.Ly_empresa;
import techne.lyceum.nucleo.td.PaginacaoTD;
import techne.lyceum.util.Validacoes;

@Service("servicoEmpresa")
public class ServicoEmpresaImpl implements ServicoEmpresa {
	private Repositorio repositorio;

	@Autowired
	public void setRepositorio(Repositorio repositorio) {
		this.repositorio = repositorio;
	}

	@Override
	public List<DataMap> listarEmpresas(String codEmpresa, String nomeEmpresa, String cnpj, PaginacaoTD paginacao) {
		// Each filter has the form (param not null and match) or param null, so a null argument
		// turns that filter off inside one fixed query. DISTINCT removes duplicate rows, and
		// codPessoa is read through the pessoa association.
		String consulta = //
				"SELECT DISTINCT e.empresa as empresa," + //
						" e.razaoSocial as razaoSocial," + //
						" e.nome as nome," + //
						" e.endereco as endereco," + //
						" e.endNum as endNum," + //
						" e.endCompl as endCompl," + //
						" e.bairro as bairro," + //
						" e.municipio as municipio," + //
						" e.cep as cep," + //
						" e.cnpj as cnpj," + //
						" e.inscrMunicipal as inscrMunicipal," + //
						" e.inscrEstadual as inscrEstadual," + //
						" e.porte as porte," + //
						" e.ramo as ramo," + //
						" e.atividade as atividade," + //
						" e.numEmpregados as numEmpregados," + //
						" e.tipoCapital as tipoCapital," + //
						" e.pessoa.codPessoa as codPessoa " + //
						"FROM Empresa e " + //
						"WHERE (((:codEmpresa is not null) and (e.empresa = :codEmpresa)) or (:codEmpresa is null)) " + //
						"and (((:nomeEmpresa is not null) and (e.nome like :nomeEmpresa)) or (:nomeEmpresa is null)) " + //
						"and (((:cnpj is not null) and (e.cnpj = :cnpj)) or (:cnpj is null)) ";

		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("codEmpresa", codEmpresa);
		// Name matching is a substring LIKE: "Silva" is bound as "%Silva%". Null stays null so the
		// null branch applies, but an empty string becomes "%%", which matches every non-null
		// name.
		pars.put("nomeEmpresa", nomeEmpresa == null ? null : new StringBuilder("%").append(nomeEmpresa).append("%").toString());
		pars.put("cnpj", cnpj);

		List<DataMap> dadosEmpresas = null;

		// Without paging the whole result comes back; otherwise paginacao.getInicio() and
		// getTotal() are passed as the third and fourth QueryAttributes arguments.
		if (paginacao == null) {
			dadosEmpresas = repositorio.buscarJPQLMap(consulta, pars);
		} else {
			dadosEmpresas = repositorio.buscarJPQLMap(consulta, pars, new QueryAttributes(null, null, paginacao.getInicio(), paginacao.getTotal()));
		}

		return dadosEmpresas;
	}

	@Override
	public List<DataMap> listarEmpresas(String codEmpresa, String razaoCNPJ, Long pessoa) {
		// Native SQL Server syntax (string + and isnull): DESCRICAO joins razao_social and cnpj,
		// so razao_social Alfa with a null cnpj gives "Alfa - Sem CNPJ". WHERE 1 = 1 lets each
		// optional filter be appended with AND.
		StringBuilder querySQL = new StringBuilder(" SELECT *, razao_social + ' - ' + isnull(cnpj,'Sem CNPJ') as DESCRICAO from ly_empresa WHERE 1 = 1 ");

		DataMap pars = new DataMap();

		if (!Validacoes.ehNullOuVazio(codEmpresa)) {
			querySQL.append(" AND EMPRESA = :codEmpresa");
			pars.put("codEmpresa", codEmpresa);
		}
		if (!Validacoes.ehNullOuVazio(razaoCNPJ)) {
			// One text searches both columns: the same %text% value is bound to both placeholders,
			// so "123" finds rows whose razao social or CNPJ contains 123.
			querySQL.append(" AND (RAZAO_SOCIAL LIKE :razao or CNPJ LIKE :cnpj)  ");
			pars.put("razao", new StringBuilder("%").append(razaoCNPJ).append("%").toString());
			pars.put("cnpj", new StringBuilder("%").append(razaoCNPJ).append("%").toString());
		}
		if (!Validacoes.ehNullOuVazio(pessoa)) {
			querySQL.append(" AND PESSOA = :pessoa ");
			pars.put("pessoa", pessoa);
		}

		List<DataMap> empresas = new ArrayList<DataMap>();
		empresas = repositorio.buscarSqlMap(querySQL.toString(), pars);
		return empresas;
	}

	@Override
	public Ly_empresa obterEmpresaPorCNPJ(String cnpj) {
		StringBuilder consulta = new StringBuilder(" SELECT * FROM LY_EMPRESA  WHERE CNPJ = :cnpj ");

		DataMap pars = new DataMap();
		pars.put("cnpj", cnpj);

		return repositorio.buscarResultadoUnicoSQLDTO(consulta.toString(), pars, Ly_empresa.class);
	}
}
