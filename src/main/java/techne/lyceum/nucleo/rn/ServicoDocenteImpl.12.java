package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_docente;
import techne.lyceum.nucleo.tabela.Ly_reset_senha;
import techne.lyceum.util.Validacoes;

@Service("servicoDocente")
public class ServicoDocenteImpl implements ServicoDocente {
	
	private Repositorio repositorio;
	
	@Autowired
	private ServicoResetSenhaDAO servicoResetSenhaDAO;
	@Autowired
	private ServicoPessoa servicoPessoa;
	
	@Override
	@Transactional
	public void cadastrarNovaSenhaDocente(String codigo, String senha, String repeticaoSenha) {
		Validacoes.validarCampoObrigatorio(codigo, "Código");
		Validacoes.validarCampoObrigatorio(senha, "Senha");
		Validacoes.validarCampoObrigatorio(repeticaoSenha, "Repetição de Senha");
		
		if (senha.equals(repeticaoSenha)) {
			// Verifica se existe pessoa para o código informado, e se o código ainda não foi utilizado
			String sql = " SELECT * FROM LY_RESET_SENHA WHERE CODIGO = :codigo AND DATA_ALTERADO IS NULL ";
			DataMap param = new DataMap();
			param.put("codigo", codigo);			
			
			Ly_reset_senha resetVelho = (Ly_reset_senha) repositorio.buscarResultadoUnicoSQLDTO(sql, param, Ly_reset_senha.class);
				
			if (Validacoes.ehNullOuVazio(resetVelho))
				throw new LyceumException(MensagemLyceum.get("ServicoProspectoCaptacao.reset.senha.codifo.invalido"));
			
			sql = "SELECT * FROM LY_DOCENTE WHERE PESSOA = :pessoa ";
			param = new DataMap();
			param.put("pessoa", resetVelho.getPessoa());
			
			Ly_docente docenteVelho = (Ly_docente) repositorio.buscarResultadoUnicoSQLDTO(sql, param, Ly_docente.class);

			if (!Validacoes.ehNullOuVazio(docenteVelho)) {		
				
				servicoPessoa.setSenhaDocente(senha, docenteVelho.getNum_func());
				
				// Seta que a senha já foi alterada
				Ly_reset_senha resetNovo = new Ly_reset_senha();
				resetNovo.putAll(resetVelho);
				resetNovo.setData_alterado(new Date());
				
				servicoResetSenhaDAO.alterar(resetVelho, resetNovo);
			}
		}
		
	}
	
	@Override
	public List<DataMap> listarDocentes(String codigoDocente, String nomeDocente, String ano, String periodo, String disciplina, String turma) {
		String sql1 = " SELECT DISTINCT AD.NUM_FUNC as CODFUNC, D.NOME_COMPL as NOMEFUNC FROM LY_AULA_DOCENTE AD " 
				+ " INNER JOIN LY_DOCENTE D ON D.NUM_FUNC = AD.NUM_FUNC WHERE 1=1 ";
		String sql2 = " SELECT DISTINCT T.NUM_FUNC as CODFUNC, D.NOME_COMPL as NOMEFUNC FROM LY_TURMA T " 
				+ " INNER JOIN LY_DOCENTE D ON D.NUM_FUNC = T.NUM_FUNC WHERE TEM_HORARIO='N' ";
		DataMap params = new DataMap();
		if (!Validacoes.ehNullOuVazio(codigoDocente)) {
			sql1 += " AND AD.NUM_FUNC like :codigoDocente ";
			sql2 += " AND T.NUM_FUNC like :codigoDocente ";
			params.put("codigoDocente", "%"+ codigoDocente +"%");
		}
		if (!Validacoes.ehNullOuVazio(nomeDocente)) {
			sql1 += " AND NOME_COMPL like :nomeDocente ";
			sql2 += " AND NOME_COMPL like :nomeDocente ";
			params.put("nomeDocente", "%"+ nomeDocente +"%");
		}
		if (!Validacoes.ehNullOuVazio(ano)) {
			sql1 += " AND ANO = :ano ";
			sql2 += " AND ANO = :ano ";
			params.put("ano", ano);
		}
		if (!Validacoes.ehNullOuVazio(periodo)) {
			sql1 += " AND SEMESTRE = :periodo ";
			sql2 += " AND SEMESTRE = :periodo ";
			params.put("periodo", periodo);
		}
		if (!Validacoes.ehNullOuVazio(disciplina)) {
			sql1 += " AND DISCIPLINA = :disciplina ";
			sql2 += " AND DISCIPLINA = :disciplina ";
			params.put("disciplina", disciplina);
		}
		if (!Validacoes.ehNullOuVazio(turma)) {
			sql1 += " AND TURMA = :turma ";
			sql2 += " AND TURMA = :turma ";
			params.put("turma", turma);
		}
		
		sql1 += " UNION " + sql2 + " ORDER BY CODFUNC ";
		
		return repositorio.buscarSqlMap(sql1, params);
	}
	
	@Override
	public List<DataMap> listarMotivosTAC() {
		String sql = " SELECT HAB_TAC AS cod, HAB_TAC + ' - ' + DESCRICAO AS codDesc \n FROM LY_MOTIVO_TAC";
		
		return repositorio.buscarSqlMap(sql); 
	}
	
	
	@Override
	public DataMap listarDadosDocente(String docente) {
		String sql = " SELECT NUM_FUNC, MAILBOX, E_MAIL, HAB_TAC, DT_HABILIT_DOL, dbo.Decrypt(SENHA_DOL) AS SENHA \n FROM VW_DOCENTE \n WHERE 1 = 1 \n";
		
		DataMap retorno = new DataMap();
		Map<String, Object> params = new HashMap<String, Object>();
		
		// código do docente
		if (!Validacoes.ehNullOuVazio(docente)) {
			sql += " AND NUM_FUNC = :docente";
			params.put("docente", docente);
			retorno = repositorio.buscaResultadoUnicoSql(sql, params);
		}
		
		return retorno;
	}
	
	@Override
	@Transactional
	public void alterarDadosDocente(Long docente, String mailbox, String email, String habTac, Date habTacData) {
		
		Validacoes.validarCampoObrigatorio(docente, "código do docente");
		
		String sqlUpdate = " UPDATE LY_DOCENTE \n SET E_MAIL = :email, MAILBOX = :mailbox, HAB_TAC = :habTac, DT_HABILIT_DOL = :habTacData \n WHERE PESSOA = :docente ";
		
		Map<String, Object> params = new HashMap<String,Object>();
		params.put("docente", docente);
		params.put("mailbox", mailbox);
		params.put("email", email);
		params.put("habTac", habTac);
		params.put("habTacData", habTacData);
		
		repositorio.executaSQL(sqlUpdate, params);
	}

}
