/*
 * Reads and validates course offer options, the LY_OPCOES_OFERTA rows, each tied to an offer and
 * to a turma by disciplina, turma, ano and semestre. The list queries build SQL with named
 * parameters and map the rows into Ly_opcoes_oferta through the inherited repository. The richer
 * list joins the offer, the turma and its physical unit, and derives discount, seat and purchase
 * columns from database functions. On INSERCAO and ALTERACAO, preOperacao uses existeOpcoesOferta
 * to reject a second option for the same turma and disciplina in one offer. validarOperacao passes
 * each filled flex field through ServicoFlexFields and keeps the value it returns.
 */
package techne.lyceum.nucleo.rn;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoOpcoesOfertaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_opcoes_oferta;

@Service("servicoOpcoesOfertaDAO")
public class ServicoOpcoesOfertaDAOImpl extends ServicoOpcoesOfertaDAOBase implements ServicoOpcoesOfertaDAO {

	//Dependência
	@Autowired
	private ServicoFlexFields servicoFlexFields;
	
	@Override
	protected void validarOperacao(Ly_opcoes_oferta entidadeVelha, Ly_opcoes_oferta entidadeNova, OperacaoDAO operacao) {
		// DELETE and any other operation skip flex field validation, so a removal is never blocked
		// by field content.
		if(operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) {
			this.validarFlexFields(entidadeNova);
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<Ly_opcoes_oferta> listar(final String ofertaCurso) {
		DataMap param = new DataMap();
		
		// WHERE 1=1 lets the optional filter always start with AND. A null or empty ofertaCurso
		// returns every option of every offer.
		String sql = "SELECT * FROM LY_OPCOES_OFERTA WHERE 1=1 ";
		
		if (!Validacoes.ehNullOuVazio(ofertaCurso)) {
			sql += " AND OFERTA_DE_CURSO = :ofertaCurso ";
			param.put("ofertaCurso", ofertaCurso);
		}
		
		// Sorting by offer and then option keeps each offer's options together in option order.
		sql += " ORDER BY OFERTA_DE_CURSO, OPCAO ";
		
		return getRepositorio().buscarSQLDTO(sql, param, Ly_opcoes_oferta.class);
	}

	@Override
	@Transactional
	public List<Ly_opcoes_oferta> listarOpcoesOfertaCurso(final Long ofertaDeCurso) {
		List<Ly_opcoes_oferta> retorno = new ArrayList<>();
		
		// A null or empty id returns the empty list created above without querying.
		if(!Validacoes.ehNullOuVazio(ofertaDeCurso)) {

			// Inner joins drop options whose offer or turma row is missing, while the LEFT JOINs
			// keep options whose turma has no physical unit or municipality, leaving MUNICIPIO
			// null. ISNULL reports 'n' when VER_OPCAO_S_VAGA is null. Date style 103 formats dates
			// as dd/mm/yyyy text. VALOR_DESCONTO is the cash price times the function's percentage
			// over 100, and VALOR_FINAL is the price minus that. For example, 200.00 with 15.0
			// gives 30.00 and 170.00. VAGAS_OCUPADAS counts enrolments on the same turma key,
			// leaving out the four listed statuses.
			String sql = " SELECT ISNULL(oc.VER_OPCAO_S_VAGA, 'n') VER_OPCAO_S_VAGA,"                                                                 +
						 "    oo.ID_OPCOES_OFERTA,"                                                      +
						 "    oo.OFERTA_DE_CURSO,"                                                       +
						 "    oo.OPCAO,"                                                                 +
						 "    oo.DISCIPLINA,"                                                            +
						 "    oo.TURMA,"                                                                 +
						 "    oo.ANO,"                                                                   +
						 "    oo.SEMESTRE,"                                                              +
						 "    oo.HORARIO_DESCRICAO,"                                                     +
						 "    t.NUM_ALUNOS AS VAGAS,"                                                    +
						 "    CONVERT(varchar(30),T.DT_INICIO, 103) AS DT_INICIO_TURMA,"                 +
						 "    CONVERT(varchar(30),t.DT_FIM, 103) AS DT_FIM_TURMA,"                       +
						 "    CONVERT(varchar(30),oc.DTINI, 103) AS DTINI_OFERTA,"                       +
						 "    CONVERT(varchar(30),oc.DTFIM, 103) AS DTFIM_OFERTA,"                       +
						 "    oc.VALOR_A_VISTA_ESTIMADO,"                                                +
						 "    m.NOME as MUNICIPIO,"                                                      +
			   
					     "    CONVERT(NUMERIC(3,0), dbo.FN_CALCULA_PCT_DESC_OPCAO(OO.ID_OPCOES_OFERTA)) PCT_DESCONTO,"                                    +
					     "    CONVERT(NUMERIC(10,2), (OC.VALOR_A_VISTA_ESTIMADO * (dbo.FN_CALCULA_PCT_DESC_OPCAO(OO.ID_OPCOES_OFERTA) / 100))) VALOR_DESCONTO,"            +
					     "    CONVERT(NUMERIC(10,2), OC.VALOR_A_VISTA_ESTIMADO -(OC.VALOR_A_VISTA_ESTIMADO * (dbo.FN_CALCULA_PCT_DESC_OPCAO(OO.ID_OPCOES_OFERTA) / 100))) VALOR_FINAL,"    +
					     "		(SELECT COUNT(*) "                                                                                                                                 +
					     "    		FROM LY_MATRICULA m"                                                                                                             +
					     "			WHERE m.DISCIPLINA = t.DISCIPLINA"                                                                                            +
					     "              AND m.TURMA = t.TURMA"                                                                                                         +
					     "              AND m.ANO = t.ANO"                                                                                                             +
					     "              AND m.SEMESTRE = t.SEMESTRE"                                                                                                   +
					     "              AND m.SIT_MATRICULA NOT IN ('Cancelado', 'Dispensado', 'Espera', 'Trancado')"                                                +
					     "		) VAGAS_OCUPADAS,"                                                                                                                              +
					     "  dbo.FN_OPCAO_PERMITE_COMPRA(OO.ID_OPCOES_OFERTA) AS PERMITE_COMPRA,"                                                                        +
					     "  dbo.FN_OFERTA_PERMITE_INTERESSE(OC.OFERTA_DE_CURSO) AS PERMITE_INTERESSE,"                                                                   +
					     "  dbo.FN_OPCAO_TEM_VAGAS(OO.ID_OPCOES_OFERTA) AS TEM_VAGA"                                                                                    +
					     
					     "  FROM LY_OFERTA_CURSO oc"                                                                                                                  +
                         "  JOIN LY_OPCOES_OFERTA oo ON (oc.OFERTA_DE_CURSO = oo.OFERTA_DE_CURSO)"                                     +
                         "  JOIN LY_TURMA t ON (oo.DISCIPLINA = t.DISCIPLINA AND oo.TURMA = t.TURMA AND oo.ANO = t.ANO AND oo.SEMESTRE = t.SEMESTRE)"                      +
                         "  LEFT JOIN LY_UNIDADE_FISICA uf ON uf.UNIDADE_FIS = t.FACULDADE "                                                                                +
                         "  LEFT JOIN HD_MUNICIPIO m ON uf.MUNICIPIO = m.MUNICIPIO "                                                                                        + 
                        "  WHERE oc.OFERTA_DE_CURSO =:ofertaDeCurso "                                                                                                      ;        
                        
			// The only parameter is the offer id, bound by name to :ofertaDeCurso.
			DataMap param = new DataMap();
			param.put("ofertaDeCurso", ofertaDeCurso);
			
			retorno = getRepositorio().buscarSQLDTO(sql, param, Ly_opcoes_oferta.class);	
		}
		
		return retorno;
	}
           
	@Override
	public Ly_opcoes_oferta obterDadosOpcaoOferta(final Long idOpcaoOferta) {
		// Looks up the row by its primary key and returns whatever the repository returns for that
		// id, with no further checks.
		Ly_opcoes_oferta retorno = getRepositorio().buscarPorId(idOpcaoOferta, Ly_opcoes_oferta.class);

		return retorno;
	}

	private void validarFlexFields(final Ly_opcoes_oferta entidade) {
		// A null entity is left alone. Otherwise each of the ten fields is handled on its own.
		if(Validacoes.ehNullOuVazio(entidade)) {
			return;
		}
		// Only non-empty values go to the validator, and its return value overwrites the field, so
		// the entity is changed in place before it is written.
		if(!Validacoes.ehNullOuVazio(entidade.getFl_field_01())) {
			entidade.setFl_field_01(this.servicoFlexFields.validarFlexField("LY_OPCOES_OFERTA", "FL_FIELD_01", entidade.getFl_field_01()));
		}
		if(!Validacoes.ehNullOuVazio(entidade.getFl_field_02())) {
			entidade.setFl_field_02(this.servicoFlexFields.validarFlexField("LY_OPCOES_OFERTA", "FL_FIELD_02", entidade.getFl_field_02()));
		}
		if(!Validacoes.ehNullOuVazio(entidade.getFl_field_03())) {
			entidade.setFl_field_03(this.servicoFlexFields.validarFlexField("LY_OPCOES_OFERTA", "FL_FIELD_03", entidade.getFl_field_03()));
		}
		if(!Validacoes.ehNullOuVazio(entidade.getFl_field_04())) {
			entidade.setFl_field_04(this.servicoFlexFields.validarFlexField("LY_OPCOES_OFERTA", "FL_FIELD_04", entidade.getFl_field_04()));
		}
		if(!Validacoes.ehNullOuVazio(entidade.getFl_field_05())) {
			entidade.setFl_field_05(this.servicoFlexFields.validarFlexField("LY_OPCOES_OFERTA", "FL_FIELD_05", entidade.getFl_field_05()));
		}
		if(!Validacoes.ehNullOuVazio(entidade.getFl_field_06())) {
			entidade.setFl_field_06(this.servicoFlexFields.validarFlexField("LY_OPCOES_OFERTA", "FL_FIELD_06", entidade.getFl_field_06()));
		}
		if(!Validacoes.ehNullOuVazio(entidade.getFl_field_07())) {
			entidade.setFl_field_07(this.servicoFlexFields.validarFlexField("LY_OPCOES_OFERTA", "FL_FIELD_07", entidade.getFl_field_07()));
		}
		if(!Validacoes.ehNullOuVazio(entidade.getFl_field_08())) {
			entidade.setFl_field_08(this.servicoFlexFields.validarFlexField("LY_OPCOES_OFERTA", "FL_FIELD_08", entidade.getFl_field_08()));
		}
		if(!Validacoes.ehNullOuVazio(entidade.getFl_field_09())) {
			entidade.setFl_field_09(this.servicoFlexFields.validarFlexField("LY_OPCOES_OFERTA", "FL_FIELD_09", entidade.getFl_field_09()));
		}
		if(!Validacoes.ehNullOuVazio(entidade.getFl_field_10())) {
			entidade.setFl_field_10(this.servicoFlexFields.validarFlexField("LY_OPCOES_OFERTA", "FL_FIELD_10", entidade.getFl_field_10()));
		}
	}

	@Override
	public Boolean temVagasOpcoesOferta (final Long opcoesOferta) {
		
		// The database function decides availability. This method only reads its single TEM_VAGA
		// column.
		String sql = " SELECT dbo.FN_OPCAO_TEM_VAGAS(:opcoesOferta) AS TEM_VAGA ";
		DataMap param = new DataMap();
		param.put("opcoesOferta", opcoesOferta);
		String retorno = getRepositorio().buscaResultadoUnicoSql(sql, param).getString("TEM_VAGA");
		
		// Only the exact string "S" counts as available, so "s", "N" or any other text returns
		// false.
		if (retorno.equals("S")) {
			return true;
		}
		return false;	
	}
	
	@Override
	public Boolean existeOpcoesOferta(final Ly_opcoes_oferta lyOpcoesOferta, final Boolean somenteTurmaeDiciplina) {
		DataMap param = new DataMap();
		StringBuilder sql = new StringBuilder(" SELECT * FROM LY_OPCOES_OFERTA WHERE 1=1 ");
		
		// Both turma and disciplina must be filled; if either is null or empty, the method returns
		// false without querying.
		if (!Validacoes.ehNullOuVazio(lyOpcoesOferta.getTurma()) && !Validacoes.ehNullOuVazio(lyOpcoesOferta.getDisciplina())) {
			
			// With true, the row carrying the same OPCAO is excluded, so an option being altered
			// does not match itself. For example, altering option 2 finds only other options of
			// the offer that use the same turma and disciplina.
			if(somenteTurmaeDiciplina) {
				sql.append(" AND OPCAO <> :opcaoOP ");
				param.put("opcaoOP", lyOpcoesOferta.getOpcao());
			}
		
			// A duplicate means the same turma and disciplina within the same offer. Options of
			// other offers never match.
			sql.append(" AND TURMA = :turmaOP AND DISCIPLINA = :disciplinaOP ");
			sql.append(" AND OFERTA_DE_CURSO = :ofertaCurso ");
			
			param.put("disciplinaOP", lyOpcoesOferta.getDisciplina());
			param.put("turmaOP", lyOpcoesOferta.getTurma());
			param.put("ofertaCurso", lyOpcoesOferta.getOferta_de_curso());
		} else {
			return false;
		}
 		return this.getRepositorio().existeRegistroSql(sql.toString(), param);
	} 
	
	@Override
	protected void preOperacao(final Ly_opcoes_oferta entidadeVelha, final Ly_opcoes_oferta entidadeNova, final OperacaoDAO operacao) {
		// An insert passes false, so any existing option of the offer with the same turma and
		// disciplina blocks it.
		if(operacao.equals(OperacaoDAO.INSERCAO) && this.existeOpcoesOferta(entidadeNova, false)) {
			throw new LyceumException(MensagemLyceum.get("ServicoOpcoesOfertaDAO.existe.opcao.oferta.com.turma.ou.disciplina"));
		}
		// An alteration passes true and so ignores its own OPCAO. It fails only when another
		// option already uses that turma and disciplina.
		if(operacao.equals(OperacaoDAO.ALTERACAO) && this.existeOpcoesOferta(entidadeNova, true)) {
			throw new LyceumException(MensagemLyceum.get("ServicoOpcoesOfertaDAO.existe.opcao.oferta.com.turma.e.disciplina"));
		}	  
	}	
	
}
