/*
 * Validates and queries the rows that link a card payment option to a teaching unit. The
 * base-class save flow calls validarOperacao with the old and new entity. Inserts and changes must
 * carry both key fields. A removal is refused while LY_OPC_PGTO_CARTAO_CURSO still holds a course
 * row for the same option and unit. The listing methods return either every link row as entities
 * or, for one option, its linked units with their full names as DataMap rows.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.rn.dao.ServicoOpcPgtoCartaoUnidDAOBase;
import techne.lyceum.nucleo.tabela.Ly_opc_pgto_cartao_unid;
import techne.lyceum.util.Validacoes;

@Service("ServicoOpcPgtoCartaoUnidDAO")
public class ServicoOpcPgtoCartaoUnidDAOImpl extends ServicoOpcPgtoCartaoUnidDAOBase implements ServicoOpcPgtoCartaoUnidDAO {

	@Override
	protected void validarOperacao(Ly_opc_pgto_cartao_unid entidadeVelha, Ly_opc_pgto_cartao_unid entidadeNova,
			OperacaoDAO operacao) {

		// Insert and change apply the same two checks in the same order, so an entity missing both
		// fields reports the payment option first.
		if (OperacaoDAO.INSERCAO.equals(operacao)) {
			if (Validacoes.ehNullOuVazio(entidadeNova.getOpcao_pgto())) {
				throw new LyceumException("Fornecer a Opção de Pagamento.");
			}
			if (Validacoes.ehNullOuVazio(entidadeNova.getUnidade_ens())) {
				throw new LyceumException("Fornecer a Unidade de Ensino.");
			}
		}

		if (OperacaoDAO.ALTERACAO.equals(operacao)) {
			if (Validacoes.ehNullOuVazio(entidadeNova.getOpcao_pgto())) {
				throw new LyceumException("Fornecer a Opção de Pagamento.");
			}
			if (Validacoes.ehNullOuVazio(entidadeNova.getUnidade_ens())) {
				throw new LyceumException("Fornecer a Unidade de Ensino.");
			}
		}
		// Removal reads the keys from entidadeVelha, the stored row; for example, removing option
		// 3 of unit U1 fails while any course row for option 3 and U1 exists.
		if (OperacaoDAO.REMOCAO.equals(operacao)) {
			if (existeCursoAssociadaAUnidadeEnsino(entidadeVelha.getOpcao_pgto(), entidadeVelha.getUnidade_ens())) {
				throw new LyceumException("Existe(m) Curso(s) associada a Unidade de Ensino.");
			}

		}

	}

	/**
	 * Returns true when at least one course row uses this option and unit pair. Both keys go
	 * through Validacoes.validarCampoObrigatorio before the query runs, and the values travel as
	 * named parameters rather than being concatenated into the SQL.
	 */
	private boolean existeCursoAssociadaAUnidadeEnsino(Long opcao_pgto, String unidade_ens) {
		Validacoes.validarCampoObrigatorio(opcao_pgto, "Opção de Cartão");
		Validacoes.validarCampoObrigatorio(unidade_ens, "Unidade de Ensino");

		String consulta = "SELECT 1 from LY_OPC_PGTO_CARTAO_CURSO where opcao_pgto = :opcao_pgto and unidade_ens = :unidade_ens ";

		Map<String, Object> params = new HashMap<>();
		params.put("opcao_pgto", opcao_pgto);
		params.put("unidade_ens", unidade_ens);

		return getRepositorio().existeRegistroSql(consulta, params);
	}

	/**
	 * Verifica se já existe registro para a opção de pagamento e a unidade de ensino.
	 */
	private boolean existeAlergia(Long opcao_pgto, String unidade_ens) {

		Validacoes.validarCampoObrigatorio(opcao_pgto, "Opção de Pagamento");
		Validacoes.validarCampoObrigatorio(unidade_ens, "Unidade de Ensino");

		String consulta = "SELECT 1 from Ly_opc_pgto_cartao_unid "
				+ "where opcao_pgto = :opcao_pgto " + " and unidade_ens = :unidade_ens ";

		Map<String, Object> params = new HashMap<>();
		params.put("opcao_pgto", opcao_pgto);
		params.put("unidade_ens", unidade_ens);

		return getRepositorio().existeRegistroSql(consulta, params);
	}

	/**
	 * Returns every link row mapped to the entity class, with no filter and no ORDER BY, so row
	 * order is whatever the database returns.
	 */
	@Override
	public List<Ly_opc_pgto_cartao_unid> listar() {

		StringBuilder sql = new StringBuilder();
		sql.append("SELECT * from Ly_opc_pgto_cartao_unid ");

		return getRepositorio().buscarSQLDTO(sql.toString(), Ly_opc_pgto_cartao_unid.class);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see techne.lyceum.nucleo.rn.ServicoOpcPgtoCartaoUnidDAO#listarUnidadesResponsaveis(String
	 * opcao_pgto, String unidade_ens)
	 */
	@Override
	public List<DataMap> listarUnidadesResponsaveis(String opcao_pgto, String unidade_ens) {

		// Empty strings become null so the ":x is null" tests in the SQL treat empty and missing
		// input alike.
		unidade_ens = Validacoes.ehNullOuVazio(unidade_ens) ? null : unidade_ens;
		opcao_pgto  = Validacoes.ehNullOuVazio(opcao_pgto) ? null : opcao_pgto;

		// Joins each link to its unit for NOME_COMP. The option condition demands a non-null
		// value, so a null or empty opcao_pgto yields an empty list, while a null unidade_ens
		// keeps every unit of that option. Rows come back sorted by unit code, keyed OPCAO_PGTO,
		// UNIDADE_ENS and NOME_COMP.
		String sSQL = " SELECT opu.OPCAO_PGTO OPCAO_PGTO, opu.UNIDADE_ENS UNIDADE_ENS, u.NOME_COMP NOME_COMP " + 
						" FROM LY_OPC_PGTO_CARTAO_UNID opu, LY_UNIDADE_ENSINO u " +
						" Where opu.UNIDADE_ENS = u.UNIDADE_ENS " + 
						"		  and ((:opcao_pgto is not null and opu.opcao_pgto = :opcao_pgto)) " + 
						"		  and ((:unidade_ens is null) or (:unidade_ens is not null and opu.UNIDADE_ENS = :unidade_ens)) " +
						" Order by U.UNIDADE_ENS";
		// Both parameters are put even when null, because each name appears in the SQL text.
		Map<String, Object> params = new HashMap<String, Object>();

		params.put("unidade_ens", unidade_ens);
		params.put("opcao_pgto", opcao_pgto);
		
		StringBuilder sql = new StringBuilder(sSQL);
		return getRepositorio().buscarSqlMap(sSQL.toString(), params);
	}

}
