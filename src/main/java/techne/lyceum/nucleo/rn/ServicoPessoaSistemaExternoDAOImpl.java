/*
 * Reads and validates LY_PESSOA_SISTEMA_EXTERNO rows, each holding a person, an external system
 * and that system's ID. listar builds native SQL with named parameters and maps the rows onto
 * Ly_pessoa_sistema_externo through the base class's repository. validarOperacao overrides the
 * base class's validation hook, which receives the old entity, the new entity and the operation.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoPessoaSistemaExternoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_pessoa_sistema_externo;
import techne.lyceum.util.Validacoes;

@Service("servicoPessoaSistemaExternoDAO")
public class ServicoPessoaSistemaExternoDAOImpl extends ServicoPessoaSistemaExternoDAOBase implements ServicoPessoaSistemaExternoDAO {

	@Override
	public List<Ly_pessoa_sistema_externo> listar(Long pessoa, String sistemaExterno, String idSistemaExterno) {
		// Both external-system keys are required before any SQL is built, so the query always
		// narrows by system and ID; only the person filter is optional.
		Validacoes.validarCampoObrigatorio(idSistemaExterno, "ID Sistema Externo");
		Validacoes.validarCampoObrigatorio(sistemaExterno, "Sistema Externo");
		StringBuilder sb = new StringBuilder();
		sb.append("select    pse.*  ");
		sb.append("from   LY_PESSOA_SISTEMA_EXTERNO pse ");
		sb.append("where 1=1 ");
		Map<String, Object> parameters = new HashMap<>();
		sb.append("  and pse.ID_SISTEMA_EXTERNO = :idSistemaExterno ");
		parameters.put("idSistemaExterno", idSistemaExterno);
		sb.append("  and pse.SISTEMA_EXTERNO = :sistemaExterno ");
		parameters.put("sistemaExterno", sistemaExterno);
		// A null pessoa leaves this filter out and returns every person tied to that system and
		// ID; for example, listar(null, "X", "7") binds only two parameters.
		if (!Validacoes.ehNullOuVazio(pessoa)) {
			sb.append("  and pse.PESSOA = :pessoa ");
			parameters.put("pessoa", pessoa);
		}
		return getRepositorio().buscarSQLDTO(sb.toString(), parameters, Ly_pessoa_sistema_externo.class);
	}

	/**
	 * The same three fields are checked for every operation, without looking at the operation type
	 * or at the old entity.
	 */
	@Override
	protected void validarOperacao(Ly_pessoa_sistema_externo entidadeVelha, Ly_pessoa_sistema_externo entidadeNova, OperacaoDAO operacao) {
		Validacoes.validarCampoObrigatorio(entidadeNova.getId_sistema_externo(), "ID Sistema Externo");
		Validacoes.validarCampoObrigatorio(entidadeNova.getPessoa(), "Pessoa");
		Validacoes.validarCampoObrigatorio(entidadeNova.getSistema_externo(), "Sistema Externo");
	}

}
