package techne.lyceum.nucleo.rn;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.codec.binary.Base64;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.configuracoes.ConfiguracaoDOnline;
import techne.lyceum.nucleo.modelo.Docente;
import techne.lyceum.nucleo.modelo.DocenteUnidade;
import techne.lyceum.nucleo.modelo.DocenteUnidadeId;
import techne.lyceum.nucleo.tabela.Ly_docente;
import techne.lyceum.nucleo.tabela.Ly_docente_autor;
import techne.lyceum.nucleo.tabela.Ly_reset_senha;
import techne.lyceum.nucleo.td.EmailLoteDestTD;
import techne.lyceum.nucleo.td.EmailLoteTD;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.UUIDUtil;
import techne.lyceum.util.Validacoes;

@Service("servicoDocente")
public class ServicoDocenteImpl implements ServicoDocente {

	private Repositorio repositorio;

	private ServicoAutenticacao servicoAutenticacao;

	@Autowired
	private ServicoResetSenhaDAO servicoResetSenhaDAO;

	@Autowired
	private ServicoEnvioEmail servicoEnvioEmail;
	
	@Override
	public boolean autenticarDocentePorWinUsuario(String winUsuario, String senha) {
		Validacoes.validarCampoObrigatorio(winUsuario, "Usuário do Windows");
		Validacoes.validarCampoObrigatorio(senha, "Senha");
		
		String consulta = "SELECT SENHA_DOL as senha_dol "  +
						  "FROM LY_DOCENTE "  +
						  "WHERE WINUSUARIO = :winUsuario "  +
						  "AND ATIVO = 'S' ";
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("winUsuario", winUsuario);
	
		List<DataMap> listaDocentesMap = repositorio.buscarSqlMap(consulta , pars);
		if (listaDocentesMap != null && !listaDocentesMap.isEmpty()) {
			if (listaDocentesMap.size() > 1) {
				throw new LyceumException(MensagemLyceum.getReplace("aonline.infoPessoais.docente.mais.de.um.docente.com.o.mesmo.winusuario", winUsuario));
			}
			String senhaBanco = listaDocentesMap.get(0).getString("senha_dol");
			return servicoAutenticacao.validaSenha(senhaBanco, senha);
		}
		return false;
	}
	
	@Override
	public List<DataMap> listarDocentesAtivosSemRepeticaoDaUnidadeEnsino(String codUnidadeEnsino) {
		
		String consulta = "SELECT DISTINCT " +
				   "   d.NUM_FUNC as num_func, " +
				   "   d.NOME_COMPL as nome_compl " +
				   "FROM LY_DOCENTE d " +
				   "INNER JOIN LY_DOCENTE_UNIDADE du ON du.NUM_FUNC = d.NUM_FUNC " +
				   "WHERE du.ATIVO = 'S' " +
				   "AND du.FACULDADE = :codUnidadeEnsino ";
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("codUnidadeEnsino", codUnidadeEnsino);
		
		return repositorio.buscarSqlMap(consulta, pars);
	}
	
	@Override
	public List<DataMap> listarDocentesSemRepeticaoDasTurmas(Short ano, Byte semestre, String codTurno, String codCurso, String codUnidadeResponsavel, String codFaculdade, Boolean apenasTurmasComGradeSerie) {
		
		StringBuilder consulta = new StringBuilder("SELECT DISTINCT " +
					   "   d.NUM_FUNC as num_func, " +
					   "   d.NOME_COMPL as nome_compl " +
					   "FROM LY_DOCENTE d " +
					   "INNER JOIN LY_TURMA t ON t.NUM_FUNC = d.NUM_FUNC " );
		
		if (apenasTurmasComGradeSerie != null && apenasTurmasComGradeSerie) {
			consulta.append( "INNER JOIN LY_GRADE_TURMA gt ON gt.DISCIPLINA = t.DISCIPLINA " +
							"AND gt.TURMA = t.TURMA " +
							"AND gt.ANO = t.ANO " +
							"AND gt.SEMESTRE = t.SEMESTRE " );
		}
		
		if (ano == null && semestre == null && codTurno == null && codCurso == null && codUnidadeResponsavel == null && codFaculdade == null) {
			return repositorio.buscarSqlMap(consulta.toString());
		} else {
			Map<String, Object> pars = new HashMap<String, Object>();
			consulta.append("WHERE 1 = 1 ");
			if (ano != null) {
				consulta.append("AND ");
				consulta.append("t.ANO = :ano ");
				pars.put("ano", ano);
			}
			if (semestre != null) {
				consulta.append("AND ");
				consulta.append("t.SEMESTRE = :semestre ");
				pars.put("semestre", semestre);
			}
			if (codTurno != null) {
				consulta.append("AND ");
				consulta.append("t.TURNO = :codTurno ");
				pars.put("codTurno", codTurno);
			}
			if (codCurso != null) {
				consulta.append("AND ");
				consulta.append("t.CURSO = :codCurso ");
				pars.put("codCurso", codCurso);
			}
			if (codUnidadeResponsavel != null) {
				consulta.append("AND ");
				consulta.append("t.UNIDADE_RESPONSAVEL = :codUnidadeResponsavel ");
				pars.put("codUnidadeResponsavel", codUnidadeResponsavel);
			}
			if (codFaculdade != null) {
				consulta.append("AND ");
				consulta.append("t.FACULDADE = :codFaculdade ");
				pars.put("codFaculdade", codFaculdade);
			}
			
			return repositorio.buscarSqlMap(consulta.toString(), pars);
		}
	}
	
	@Override
	public List<DataMap> listarDocentesVW(String cod, String nomeCompleto) {

		Map<String, Object> pars = new HashMap<String, Object>();
		String consulta = " SELECT DISTINCT "
				+ "num_func, "
				+ "nome_compl "
				+ " FROM VW_DOCENTE "
				+ " WHERE 1=1 ";

		if (!Validacoes.ehNullOuVazio(cod)) {
			consulta += " and num_func = :cod ";
			pars.put("cod", cod);
		}
		if (!Validacoes.ehNullOuVazio(nomeCompleto)) {
			consulta += " and nome_compl like :nomeCompleto ";
			pars.put("nomeCompleto", "%" + nomeCompleto + "%");

		}

		consulta += " ORDER BY nome_compl ";

		List<DataMap> retorno = repositorio.buscarSqlMap(consulta, pars);
		return retorno;

	}
	
	@Override
	public Ly_docente obterDocenteAtivoHabilitadoDisciplina(String disciplina) {
		
		Validacoes.validarCampoObrigatorio(disciplina, "Código da Disciplina");
		
		String consulta = " SELECT d.* " +
				" FROM LY_HABILIT_DISCIPLINA h " +
				" JOIN LY_DOCENTE d ON d.NUM_FUNC = h.NUM_FUNC " +
				" JOIN LY_DOCENTE_UNIDADE du ON d.NUM_FUNC = du.NUM_FUNC " +
				"                           AND du.ATIVO = 'S' " +
        " WHERE h.DISCIPLINA = :disciplina";

		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("disciplina", disciplina);

		return repositorio.buscarResultadoUnicoSQLDTO(consulta, pars, Ly_docente.class);
	}

	@Override
	public List<Ly_docente_autor> listarDocentesUnidadeAtivo(String cod, String nomeDocente) {
			
		String sql = "select DISTINCT d.NUM_FUNC, d.NOME_COMPL "+
				  "FROM LY_DOCENTE d "+
  				  "join LY_DOCENTE_UNIDADE du on d.NUM_FUNC=du.NUM_FUNC " +
  				  "where du.ATIVO='S' ";
		
		DataMap param = new DataMap();
		if(!Validacoes.ehNullOuVazio(cod)){
			sql+="and d.NUM_FUNC = :cod ";
			param.put("cod", cod);
		}
		if(!Validacoes.ehNullOuVazio(nomeDocente)){
			sql+="and d.nome_compl = :nomeDocente ";
			param.put("nomeDocente", nomeDocente);
		}
		
		sql+= "ORDER BY d.NOME_COMPL";
		
		return repositorio.buscarSQLDTO(sql, param, Ly_docente_autor.class);
	
	}
	@Override
	public List<Ly_docente_autor> listarDocentesHabilitadosDisciplinas(String cod, String nomeDocente, String disciplina) {
		
		String sql = "SELECT DISTINCT hd.NUM_FUNC, d.NOME_COMPL "+
				"FROM LY_DOCENTE d " +
				"JOIN LY_HABILIT_DISCIPLINA hd on d.NUM_FUNC=hd.NUM_FUNC " +
				"join LY_DOCENTE_UNIDADE du on d.NUM_FUNC=du.NUM_FUNC " +
				"where 1=1 ";
		
		DataMap param = new DataMap();
		
		if(!Validacoes.ehNullOuVazio(disciplina)){
			sql+="and hd.DISCIPLINA=:disciplina ";
			param.put("disciplina", disciplina);
		}
		
		if(!Validacoes.ehNullOuVazio(cod)){
			sql+="and d.NUM_FUNC = :cod ";
			param.put("cod", cod);
		}
		if(!Validacoes.ehNullOuVazio(nomeDocente)){
			sql+="and d.nome_compl = :nomeDocente ";
			param.put("nomeDocente", nomeDocente);
		}
		
		sql+= "and du.ATIVO='S' "
				+ "ORDER BY d.NOME_COMPL";
		
		return repositorio.buscarSQLDTO(sql, param, Ly_docente_autor.class);
	
	}

	@Override
	public void cadastrarLotacaoDocente(DataMap docenteUnidadeMap){
		boolean ativo = true;
		if(docenteUnidadeMap.getString("ativo").equalsIgnoreCase("N")){
			ativo = false;
		}
		
		Docente d = repositorio.buscarPorId(docenteUnidadeMap.getLong("codigoDocente"), Docente.class);
		if(d == null){
			throw new LyceumException(MensagemLyceum.getReplace("validacoes.docente.nao.existe", docenteUnidadeMap.getString("codigoDocente")));
		}
		
		String sql = "SELECT faculdade " +
				  "FROM LY_FACULDADE "+
				  "WHERE FACULDADE = :faculdade";
		
		DataMap param = new DataMap();
		
		param.put("faculdade", docenteUnidadeMap.getString("faculdade"));

		if(!repositorio.existeRegistroSql(sql, param)){
			throw new LyceumException(MensagemLyceum.getReplace("validacoes.faculdade.nao.existe", docenteUnidadeMap.getString("faculdade")));
		}		
		
		sql = "SELECT depto " +
				  "FROM LY_DEPTO "+
				  "WHERE FACULDADE = :faculdade "+
				  "AND DEPTO = :depto";
		
		param = new DataMap();
		
		param.put("faculdade", docenteUnidadeMap.getString("faculdade"));
		param.put("depto", docenteUnidadeMap.getString("departamento"));

		if(!repositorio.existeRegistroSql(sql, param)){
			throw new LyceumException(MensagemLyceum.get("secretaria.atendimento.servicos.departamento.nao.cadastrado"));	
		}		
		
		DocenteUnidadeId docenteUnidadeId = new DocenteUnidadeId();
		docenteUnidadeId.setFaculdade(docenteUnidadeMap.getString("faculdade"));
		docenteUnidadeId.setDepto(docenteUnidadeMap.getString("departamento"));
		docenteUnidadeId.setNumFunc(docenteUnidadeMap.getLong("codigoDocente"));
	
		DocenteUnidade docenteUnidade = new DocenteUnidade();
		docenteUnidade.setId(docenteUnidadeId);
		docenteUnidade.setAtivo(ativo);
		
		Boolean existeDocenteUnidade = verificarExisteDocenteUnidade(docenteUnidadeMap.getString("faculdade"), docenteUnidadeMap.getString("departamento"), docenteUnidadeMap.getLong("codigoDocente"));
		if(existeDocenteUnidade){
			throw new LyceumException(MensagemLyceum.get("O docente já está associado a essa unidade"));
		}
		
		repositorio.inserir(docenteUnidade);
		
	}
	
	@Override
	public Boolean verificarExisteDocenteUnidade(String faculdade, String depto, Long codigoDocente) {
		Boolean existeDocenteUnidade = false;
		DataMap parametros = new DataMap();
		parametros.put("faculdade", faculdade);
		parametros.put("depto", depto);
		parametros.put("codigoDocente", codigoDocente);
		String consultaSQL = "SELECT 1 AS existe FROM LY_DOCENTE_UNIDADE WHERE FACULDADE = :faculdade AND DEPTO = :depto AND NUM_FUNC = :codigoDocente";
		DataMap docente = repositorio.buscaResultadoUnicoSql(consultaSQL, parametros);
		
		if(!Validacoes.ehNullOuVazio(docente)){
			existeDocenteUnidade = true;
		}
		
		return existeDocenteUnidade;

	}
	
	@Override
	public void ativarOuInativarLotacaoDocente(DataMap docenteUnidadeMap){
		
		boolean ativo = true;
		if(docenteUnidadeMap.getString("ativo").equalsIgnoreCase("N")){
			ativo = false;
		}
		
		DocenteUnidadeId docenteUnidadeId = new DocenteUnidadeId();
		docenteUnidadeId.setFaculdade(docenteUnidadeMap.getString("faculdade"));
		docenteUnidadeId.setDepto(docenteUnidadeMap.getString("departamento"));
		docenteUnidadeId.setNumFunc(docenteUnidadeMap.getLong("codigoDocente"));
		
		DocenteUnidade docenteUnidade = new DocenteUnidade();
		docenteUnidade.setId(docenteUnidadeId);
		docenteUnidade.setAtivo(ativo);
		
		repositorio.alterar(docenteUnidade);

	}

	@Transactional
	@Override
	public void resetSenhaDocente(String login, String path) {
		
		Validacoes.validarCampoObrigatorio(login, "Login");
		
		String sql = "  SELECT  p.PESSOA, p.E_MAIL, p.NOME_COMPL, dbo.decrypt(p.SENHA_TAC) AS SENHA " + 
				  "  FROM LY_DOCENTE D " + 
				  "  JOIN LY_PESSOA P ON (D.PESSOA = P.PESSOA) " +
				  "  WHERE ( ";         
		
		DataMap params = new DataMap();
		
		if(Validacoes.ehNumerico(login)){
			sql+="     D.NUM_FUNC = :login " + 
				  "  OR P.CPF = :login ";
			
			Long loginNum = Long.parseLong(login); 	
			params.put("login", loginNum);
		} else {
			sql+="    P.E_MAIL = :login ";
		}
		
		sql+=")   "; 
		
		params.put("login", login);
					
		DataMap recurperarSenha = repositorio.buscaResultadoUnicoSql(sql, params);
		
		if(!Validacoes.ehNullOuVazio(recurperarSenha)){
			
			// E-mail não pode ser vazio
			Validacoes.validarCampoObrigatorio(recurperarSenha.getString("E_MAIL"), "E-mail");
	
			String tipoRecuperarSenha = ConfiguracaoDOnline.get("lyceum.donline.tiporecuperarsenha");
			
			String codigo = UUIDUtil.obterUUIDBase64();
			
			codigo = Base64.encodeBase64String(codigo.getBytes());
			
			if(!Validacoes.ehNullOuVazio(tipoRecuperarSenha)){
	
				if (tipoRecuperarSenha.equals("reset")) {
	
					String validade = ConfiguracaoDOnline.get("lyceum.donline.validadeRecuperarSenha");
					
					Integer validadeResetSenha = 0;
					
					if(Validacoes.ehNumerico(validade)){
						validadeResetSenha = new Integer(validade); 
					}
					
					Calendar data = new GregorianCalendar();
					Date dataCorrente = new Date();
					data.setTime(dataCorrente);
					
					Ly_reset_senha novo = new Ly_reset_senha();
					novo.setPessoa(recurperarSenha.getLong("PESSOA"));
					novo.setData_pedido(dataCorrente);
					novo.setCodigo(codigo);

					Calendar dtCalendar = DataUtil.somaHoras(data, validadeResetSenha);
					novo.setData_expirado(dtCalendar.getTime());
					novo.setData_alterado(null);
	
					String sql2 = " SELECT * FROM LY_RESET_SENHA WHERE GETDATE() < DATA_EXPIRADO AND PESSOA = :pessoa ";
	
					DataMap params2 = new DataMap();
					params2.put("pessoa", recurperarSenha.getString("PESSOA"));
	
					Ly_reset_senha velho = repositorio.buscarResultadoUnicoSQLDTO(sql2, params2, Ly_reset_senha.class);
	
					if (Validacoes.ehNullOuVazio(velho)){
						servicoResetSenhaDAO.incluir(novo);
					} else {
						servicoResetSenhaDAO.alterar(velho, novo);
					}
				}
	
		
				EmailLoteTD email = new EmailLoteTD();
						
				String nomeRemetente = ConfiguracaoDOnline.get("lyceum.donline.remetenteRecuperarSenha");
				String emailRemetente = ConfiguracaoDOnline.get("lyceum.donline.emailRecuperarSenha");
				
				if(path.endsWith(":")){
					path = path.substring(0, path.length()-1);
				}
				
				String endRecuperarSenha = path + ConfiguracaoDOnline.get("lyceum.donline.endRecuperarSenha");
				
				email.setNomeRemetente(nomeRemetente);
				email.setEmailRemetente(emailRemetente);
	
				if(!Validacoes.ehNullOuVazio(tipoRecuperarSenha) && tipoRecuperarSenha.equals("reset")){
					email.setMensagem(
							  "Olá, "+ recurperarSenha.getString("NOME_COMPL").toUpperCase() + "<br>" 
	
							+ "<br>"
	
							+ "Você solicitou a recuperação de senha. <br>" 
	
							+ "<br>"
	
							+ "Para recuperar sua senha acesse: "
	
							+ endRecuperarSenha + "?codigo=" + codigo
	
							+ "<br>"
	
							+ "<br>"
	
							+ "<br>"
	
							+ "Se você não solicitou sua senha, apenas ignore esse email e nada acontecerá."
	
							+ "<br>"
	
							+ "Importante: nunca divulgue sua senha.");
	
				}else{
					email.setMensagem(
							  "Olá, "+ recurperarSenha.getString("NOME_COMPL").toUpperCase() + "<br>" 
							+ "<br>" 
							+ "Você solicitou a recuperação de senha. <br>" 
							+ "<br>"
							+ "A sua senha de Acesso é: " + recurperarSenha.getString("SENHA")
							+ "<br>"
							+ "Importante: nunca divulgue sua senha."
					); 
				 
				} 
	
				email.setAssunto("Recuperação de Senha");
				email.setUsuario("ServicoRecSenha");
				
				EmailLoteDestTD emailDest = new EmailLoteDestTD();
	
				emailDest.setEmailDestinatario(recurperarSenha.getString("E_MAIL"));
				emailDest.setNomeDestinatario(recurperarSenha.getString("NOME_COMPL"));
				emailDest.setNumeroTentativas(0);
				emailDest.setPessoa(recurperarSenha.getLong("PESSOA"));
				emailDest.setSitEmailLote("Aguardando Envio");
				
				List<EmailLoteDestTD> listaEmailDest = new ArrayList<EmailLoteDestTD>();
				listaEmailDest.add(emailDest);
				
				email.setListaEmailLoteDestTD(listaEmailDest);
				
				servicoEnvioEmail.inserirEmailLoteTD(email);
			}else {
				throw new LyceumException("Configurações de recuperar senha não foram informados.");
			}
		}else {
			throw new LyceumException(MensagemLyceum.get("ServicoProspectoCaptacao.recuperar.senha.usuario.nao.cadastrado"));
		}
	}
}
