package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.stereotype.Service;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.data.storedprocedures.Get_numero;
import techne.lyceum.nucleo.rn.dao.ServicoServicoMatriculaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_servico_matricula;

/**
 * The CRUD hooks preOperacao and validarOperacao are overridden from the base DAO.
 */
@Service("servicoServicoMatriculaDAO")
public class ServicoServicoMatriculaDAOImpl extends ServicoServicoMatriculaDAOBase implements ServicoServicoMatriculaDAO
{
	/*
	 * (non-Javadoc)
	 * @see techne.lyceum.nucleo.rn.ServicoServicoMatriculaDAO#listar(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, techne.control.description.QueryAttributes)
	 */
	@Override
	public List<Ly_servico_matricula> listar(String servico, String unidFisica, String ano, String periodo,
			String planoPag, String grupoEncargo, String grupoDesconto, QueryAttributes queryAttributes)
	{
		DataMap param = new DataMap();
		
		// The inner joins drop rows with no matching period, course or service entry. The left
		// joins keep rows that have no charge group, discount group or unidade fisica.
		String sql = "select s.*,c.nome,ts.descricao as descricao_servico,fa.nome_comp,ge.DESCRICAO as descricao_encargo,"
				+ "gd.DESCRICAO as descricao_desconto "
			+ "from ly_servico_matricula s " 
			+ "join vw_periodo_letivo p on s.ANO=p.ANO and s.PERIODO=p.PERIODO "
			+ "join vw_curso c on s.CURSO=c.CURSO "
			+ "join ly_tabela_servicos ts on s.SERVICO=ts.SERVICO "
			+ "left join ly_grupo_encargos ge on ge.GRUPO_ENCARGO = s.GRUPO_ENCARGO "
			+ "left join LY_GRUPO_DESCONTOS gd on gd.GRUPO_DESCONTO = s.GRUPO_DESCONTO "
			+ "left join  VW_FACULDADE fa on fa.FACULDADE = s.UNIDADE_FISICA ";
			
		// The clause "1=1" lets every optional filter start with "and". Filters that are null or
		// empty are omitted.
		sql += "where 1=1 ";
		
		if(!Validacoes.ehNullOuVazio(servico))
		{
			sql += "and s.servico=:servico ";
			param.put("servico", servico);
		}
		
		if(!Validacoes.ehNullOuVazio(unidFisica))
		{
			sql += "and s.unidade_fisica=:unidFisica ";
			param.put("unidFisica", unidFisica);
		}
		
		if(!Validacoes.ehNullOuVazio(ano))
		{
			sql += "and s.ano=:ano ";
			param.put("ano", ano);
		}
		
		if(!Validacoes.ehNullOuVazio(periodo))
		{
			sql += "and s.periodo=:periodo ";
			param.put("periodo", periodo);
		}
		
		if(!Validacoes.ehNullOuVazio(planoPag))
		{
			sql += "and s.planopag=:planoPag ";
			param.put("planoPag", planoPag);
		}
		
		if(!Validacoes.ehNullOuVazio(grupoEncargo))
		{
			sql += "and s.grupo_encargo=:grupoEncargo ";
			param.put("grupoEncargo", grupoEncargo);
		}
		
		if(!Validacoes.ehNullOuVazio(grupoDesconto))
		{
			sql += "and s.grupo_desconto=:grupoDesconto ";
			param.put("grupoDesconto", grupoDesconto);
		}

		// Results are ordered by year, then period, both ascending.
		sql += "ORDER BY s.ano,s.periodo";
		
		return getRepositorio().buscarSQLDTO(sql, param, Ly_servico_matricula.class, queryAttributes);
	}
	
	/*
	 * (non-Javadoc)
	 * @see techne.lyceum.nucleo.rn.dao.ServicoServicoMatriculaDAOBase#preOperacao(techne.lyceum.nucleo.tabela.Ly_servico_matricula, techne.lyceum.nucleo.tabela.Ly_servico_matricula, techne.data.OperacaoDAO)
	 */
	@Override
	protected void preOperacao(Ly_servico_matricula entidadeVelha, Ly_servico_matricula entidadeNova,
			OperacaoDAO operacao)
	{
		/*	
		 * Inclusão da PK artificial, obtida através do Get_numero.
		*/
		if (operacao.equals(OperacaoDAO.INSERCAO)){
			// On insertion only, the artificial key CHAVE is taken from the Get_numero counter of
			// type "ServicosMatricula".
			Get_numero.Params pars = new Get_numero.Params();
			pars.setP_tipo("ServicosMatricula");
			pars.setP_base("0");
			
			Get_numero.execute(getRepositorio(), pars);
			BigDecimal lastnum = pars.getP_lastnum();
			
			// BigDecimal.longValue drops any fraction and keeps only the low 64 bits of larger
			// values.
			entidadeNova.setChave(lastnum.longValue());
		}
	}
	
	/*
	 * (non-Javadoc)
	 * @see techne.lyceum.nucleo.rn.dao.ServicoServicoMatriculaDAOBase#validarOperacao(techne.lyceum.nucleo.tabela.Ly_servico_matricula, techne.lyceum.nucleo.tabela.Ly_servico_matricula, techne.data.OperacaoDAO)
	 */
	@Override
	protected void validarOperacao(Ly_servico_matricula entidadeVelha, Ly_servico_matricula entidadeNova,
			OperacaoDAO operacao)
	{
		
		// A series only has meaning within a course, shift and curriculum, so setting a series
		// requires all three.
		if (operacao.equals(OperacaoDAO.ALTERACAO) || operacao.equals(OperacaoDAO.INSERCAO) ){
			if (! Validacoes.ehNullOuVazio(entidadeNova.getSerie())){
				if (Validacoes.ehNullOuVazio(entidadeNova.getCurso())){
					throw new LyceumException(MensagemLyceum.get("ServicoServicoMatriculaDAO.validarOperacao.obrigatorio.curso"));
				}
				if (Validacoes.ehNullOuVazio(entidadeNova.getTurno())){
					throw new LyceumException(MensagemLyceum.get("ServicoServicoMatriculaDAO.validarOperacao.obrigatorio.turno"));
				}
				if (Validacoes.ehNullOuVazio(entidadeNova.getCurriculo())){
					throw new LyceumException(MensagemLyceum.get("ServicoServicoMatriculaDAO.validarOperacao.obrigatorio.curriculo"));
				}				
			}
			if (operacao.equals(OperacaoDAO.INSERCAO)){
				
				// On insertion the duplicate check is keyed by chave. On alteration it is keyed by
				// servico. Any returned row means a conflicting record already exists.
				List<DataMap> lista = existeRegistroInsercao(entidadeNova.getAno(),
						entidadeNova.getPeriodo(), entidadeNova.getCurso(), entidadeNova.getChave(), entidadeNova.getUnidade_fisica(), 
						entidadeNova.getTurno(),entidadeNova.getCurriculo(), entidadeNova.getSerie());
				
				if (!Validacoes.ehNullOuVazio(lista)){
					throw new LyceumException(MensagemLyceum.get("ServicoServicoMatriculaDAO.validarOperacao.servico.ja.cadastrado"));
				}
				
			} else {
				List<DataMap> lista = existeRegistroAlteracao(entidadeVelha.getServico(),entidadeNova.getAno(),
						entidadeNova.getPeriodo(), entidadeNova.getCurso(), entidadeNova.getUnidade_fisica(), 
						entidadeNova.getTurno(),entidadeNova.getCurriculo(), entidadeNova.getSerie());
				
				if (!Validacoes.ehNullOuVazio(lista)){
					throw new LyceumException(MensagemLyceum.get("ServicoServicoMatriculaDAO.validarOperacao.servico.ja.cadastrado"));
				}
			}
			
		}
	}
	
	/**
	 * Metodo responsavel por realizar a consulta no banco de dados para validar se já existe um registro atraves dos parametros 
	 * informados. Para validar utilizaremos: ANO; PERIODO, CURSO, CHAVE, UNIDADE FISICA, TURNO, CURRICULO E SERIE.
	 * 
	 * Esse metodo sera utilizado em uma operaçao de INSERÇAO
	 * 
	 * @param ano
	 * @param periodo
	 * @param curso
	 * @param chave
	 * @param unidFisica
	 * @param turno
	 * @param curriculo
	 * @param serie
	 * @return List<DataMap>
	 */
	public List<DataMap> existeRegistroInsercao(Short ano, Byte periodo, String curso, Long chave, String unidFisica, String turno, String curriculo, Short serie)
	{
		// Variaveis iniciais
    	DataMap param = new DataMap(); 
		String sql = "select 1 from LY_SERVICO_MATRICULA " + 
				"where ano = :ano " +
				"and periodo = :periodo " +
				"and curso = :curso ";
		
		// Parametros serao carregados respeitando a entidade
		param.put("ano", ano);
		param.put("periodo", periodo);
		param.put("curso", curso);
		// When the new row already has a chave, that row is excluded so it cannot match itself.
		if( !Validacoes.ehNullOuVazio(chave) )
		{
			sql += "and chave <> :chave ";
			param.put("chave", chave);
		}
		if( !Validacoes.ehNullOuVazio(unidFisica) )
		{
			sql += "and unidade_fisica = :unidFisica ";
			param.put("unidFisica", unidFisica);
		}
		else
		{
			// Comparing with "= null" matches no rows in SQL. So a missing unidade fisica is
			// checked with "is null", and it conflicts only with rows that also have none.
			sql += "and unidade_fisica is null ";
		}
		
		// With a shift given, shift and curriculum must match, and series is compared by value or
		// by "is null". Without a shift, only rows with a null curriculum count, and shift and
		// series are not checked.
		if(!Validacoes.ehNullOuVazio(turno)){
			
			sql += "and turno = :turno ";
			
			param.put("turno", turno);
			if (!Validacoes.ehNullOuVazio(curriculo)){
				sql += "and curriculo = :curriculo ";
				param.put("curriculo", curriculo);
			}else{
				sql += "and curriculo is null ";
			}
			
			if ( !Validacoes.ehNullOuVazio(serie)){
				
				sql += "and serie = :serie ";
				param.put("serie", serie);
			}else{
				sql += "and serie is null ";
			}
		}else{
			
			sql += "and curriculo is null ";
		}
		
		// Query para checagem do registro no banco
		return this.getRepositorio().buscarSqlMap(sql, param);
	}
	
	/**
	 * Metodo responsavel por realizar a consulta no banco de dados para validar se já existe um registro atraves dos parametros 
	 * informados. Para validar utilizaremos: SERVICO; ANO; PERIODO, CURSO, UNIDADE FISICA, TURNO, CURRICULO E SERIE.
	 * 
	 * Esse metodo sera utilizado em uma operaçao de ALTERAÇÃO.
	 * 
	 * @param servico
	 * @param ano
	 * @param periodo
	 * @param curso
	 * @param unidFisica
	 * @param turno
	 * @param curriculo
	 * @param serie
	 * @return List<DataMap>
	 */
	public List<DataMap> existeRegistroAlteracao(String servico, Short ano, Byte periodo, 
			String curso, String unidFisica, String turno, String curriculo, Short serie)
	{
		// Variaveis iniciais
    	DataMap param = new DataMap(); 
		// Rows with the same servico are excluded, so the record being altered is not reported as
		// its own duplicate.
		String sql = "select 1 from LY_SERVICO_MATRICULA " + 
				"where servico <> :servico " +
				"and ano = :ano " +
				"and periodo = :periodo " +
				"and curso = :curso ";
		
		// Parametros serao carregados respeitando a entidade
		param.put("ano", ano);
		param.put("periodo", periodo);
		param.put("curso", curso);
		param.put("servico", servico);
		
		if( !Validacoes.ehNullOuVazio(unidFisica) )
		{
			sql += "and unidade_fisica = :unidFisica ";
			param.put("unidFisica", unidFisica);
		}
		else
		{
			sql += "and unidade_fisica is null ";
		}
		
		if(!Validacoes.ehNullOuVazio(turno)){
			
			sql += "and turno = :turno ";
			
			param.put("turno", turno);
			if (!Validacoes.ehNullOuVazio(curriculo)){
				sql += "and curriculo = :curriculo ";
				param.put("curriculo", curriculo);
			}else{
				sql += "and curriculo is null ";
			}
			
			if ( !Validacoes.ehNullOuVazio(serie)){
				
				sql += "and serie = :serie ";
				param.put("serie", serie);
			}else{
				sql += "and serie is null ";
			}
		}else{
			
			sql += "and curriculo is null ";
		}
		
		// Query para checagem do registro no banco
		return this.getRepositorio().buscarSqlMap(sql, param);
	}
	
	/**
	 * Método que retorna o servico_matricula
	 * @param ano
	 * @param periodo
	 * @param curso
	 * @return Ly_servico_matricula
	 */
	@Override
	public Ly_servico_matricula obterServicoMatricula(Short ano, Byte periodo, String curso){
		
		DataMap param = new DataMap();
		
		// Only year, period and course are filtered. Unidade fisica, shift, curriculum and series
		// play no part in choosing the row.
		String sql = " select * from LY_SERVICO_MATRICULA "
				+ " where ANO = :ano "
				+ " and PERIODO = :periodo "
				+ " and curso = :curso ";
		
		param.put("ano", ano);
		param.put("periodo", periodo);
		param.put("curso", curso);
		
		return (Ly_servico_matricula) getRepositorio().buscarResultadoUnicoSQLDTO(sql, param, Ly_servico_matricula.class);
		
	}
}
