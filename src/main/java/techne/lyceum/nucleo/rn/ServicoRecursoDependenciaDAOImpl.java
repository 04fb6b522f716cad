/*
 * Validates and queries links between a recurso and a dependencia within a faculdade. Before an
 * insert or alteration, validarOperacao calls verificarRecurso to look for another row with the
 * same faculdade, dependencia and recurso, and throws LyceumException if it finds one. listar
 * returns all resources of one dependencia as entities.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoRecursoDependenciaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_recurso_dependencia;
import techne.lyceum.util.Validacoes;

@Service("servicoRecursoDependenciaDAO")
public class ServicoRecursoDependenciaDAOImpl extends ServicoRecursoDependenciaDAOBase implements ServicoRecursoDependenciaDAO{
	@Override
	protected void validarOperacao(Ly_recurso_dependencia entidadeVelha, Ly_recurso_dependencia entidadeNova, OperacaoDAO operacao) {
	
		// Any existing row with the same three keys blocks the insert.
		if (operacao.equals(OperacaoDAO.INSERCAO)){
			List<DataMap> existeRecurso = verificarRecurso(entidadeNova.getFaculdade(), entidadeNova.getDependencia(), entidadeNova.getRecurso(),null);
			if (! Validacoes.ehNullOuVazio(existeRecurso))
				throw new LyceumException(MensagemLyceum.get("ServicoRecursoDependenciaDAO.validarOperacao.nao.eh.possivel.inserir.registro"));
		}
		
		// Passing the old recurso excludes the row being edited. Changing "R1" to "R2" fails only
		// if an "R2" row already exists. Keeping "R1" builds "RECURSO = 'R1' AND RECURSO <> 'R1'",
		// which finds nothing. Operations other than insert and alteration are not checked.
		if (operacao.equals(OperacaoDAO.ALTERACAO)){
			List<DataMap> existeRecurso = verificarRecurso(entidadeNova.getFaculdade(), entidadeNova.getDependencia(), entidadeNova.getRecurso(),entidadeVelha.getRecurso());
			
			if (! Validacoes.ehNullOuVazio(existeRecurso))
				throw new LyceumException(MensagemLyceum.get("ServicoRecursoDependenciaDAO.validarOperacao.nao.eh.possivel.inserir.registro"));
		}
	}
	
	@Override
	public List<Ly_recurso_dependencia> listar(String sFaculdade, String sDependencia){
		
		// Both keys are required; the labels name the fields in the validation message.
		Validacoes.validarCampoObrigatorio(sFaculdade, "Unidade Física");   
		Validacoes.validarCampoObrigatorio(sDependencia, "Dependência");
		
		DataMap param = new DataMap();
		String sql = " SELECT * FROM Ly_recurso_dependencia WHERE DEPENDENCIA = :dependencia AND FACULDADE = :faculdade ";
		
		param.put("faculdade", sFaculdade);
		param.put("dependencia", sDependencia);
		
		return this.getRepositorio().buscarSQLDTO(sql, param, Ly_recurso_dependencia.class);
	}
	
	public List<DataMap> verificarRecurso(String faculdade, String dependencia, String recursoNovo,String recursoVelho){
		DataMap param = new DataMap();
		String sql = " SELECT * FROM Ly_recurso_dependencia WHERE DEPENDENCIA = :dependencia AND FACULDADE = :faculdade AND RECURSO = :recursoNovo ";
		
		// With a null or empty recursoVelho the exclusion clause is skipped, which is how the
		// insert path checks every row.
		if (!Validacoes.ehNullOuVazio(recursoVelho)){
			sql += " and RECURSO <> :recursoVelho ";
			param.put("recursoVelho", recursoVelho);
		}
		
		param.put("faculdade", faculdade);
		param.put("dependencia", dependencia);
		param.put("recursoNovo", recursoNovo);
		
		return this.getRepositorio().buscarSqlMap(sql, param);
	}
}
