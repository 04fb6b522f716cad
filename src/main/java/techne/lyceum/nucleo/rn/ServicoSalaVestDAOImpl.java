/*
 * Maintains exam rooms (LY_SALA_VEST) per contest and unit, and runs the checks that guard their
 * changes. validarOperacao compares a room's capacity with the candidates allocated to it in
 * LY_CANDIDATO. It also blocks the deletion of a room that still has candidates, and hands the ten
 * flex fields to ServicoFlexFields on insert and update. The remaining methods are read queries
 * built with optional filters, plus replicarSala. That method copies a contest's rooms into
 * another contest through incluir, and skips any room and unit pair that is already there.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoSalaVestDAOBase;
import techne.lyceum.nucleo.tabela.Ly_sala_vest;
import techne.lyceum.util.Validacoes;

@Service("servicoSalaVestDAO")
public class ServicoSalaVestDAOImpl extends ServicoSalaVestDAOBase implements ServicoSalaVestDAO {

	/**
	 * Checks each flex field value; the value it returns is written back onto the entity in place
	 * of the one typed in.
	 */
	@Autowired
	private ServicoFlexFields servicoFlexFields;
	
	@Override
	protected void validarOperacao(Ly_sala_vest entidadeVelha, Ly_sala_vest entidadeNova, OperacaoDAO operacao) {

		// The capacity check runs only when a capacity greater than zero is given, so a room saved
		// with zero places skips it.
		if (operacao.equals(OperacaoDAO.INSERCAO) && !Validacoes.ehNullOuVazio(entidadeNova) && entidadeNova.getNum_alunos()>0) {

			//Ao inserir, a quantidade de candidatos já alocados, não poderá ser maior que a capacidade máxima da sala.
			DataMap retorno = new DataMap();
			String sql =
							" SELECT COUNT(*) AS NUM_CANDIDATOS FROM LY_CANDIDATO " +
							" WHERE CONCURSO = :concurso " +
							" AND SALA = :sala " +
							" AND UNIDADE = :unidade";
			
			DataMap param = new DataMap();
			param.put("concurso", entidadeNova.getConcurso());
			param.put("sala", entidadeNova.getSala());
			param.put("unidade", entidadeNova.getUnidade());
			
			retorno = getRepositorio().buscaResultadoUnicoSql(sql,param);
			
			Long numCandidato =  retorno.getLong("NUM_CANDIDATOS");
			
			// Worked example: with capacity 20, 25 allocated candidates make the insert fail, and
			// 20 candidates pass, because only a count strictly above the capacity is refused.
			if (numCandidato > entidadeNova.getNum_alunos()) {
				String numAluno = entidadeNova.getNum_alunos().toString();
				throw new LyceumException(MensagemLyceum.getReplace("ServicoSalaVestDAO.validaOperacao.inserir.capacidade.sala", numAluno));
			}

		}
		// Any candidate still allocated to the room, for the same contest, room and unit, blocks
		// its deletion.
		if(operacao.equals(OperacaoDAO.REMOCAO) && !Validacoes.ehNullOuVazio(entidadeVelha)){
			
			//Ao remover, não deve existir alunos alocados na mesma.
			DataMap retorno = new DataMap();
			String sql =
					" SELECT COUNT(*) AS NUM_CANDIDATOS FROM LY_CANDIDATO " +
					" WHERE CONCURSO = :concurso " +
					" AND SALA = :sala " +
					" AND UNIDADE = :unidade";
			
			DataMap param = new DataMap();
			param.put("concurso", entidadeVelha.getConcurso());
			param.put("sala", entidadeVelha.getSala());
			param.put("unidade", entidadeVelha.getUnidade());
			
			retorno = getRepositorio().buscaResultadoUnicoSql(sql,param);
			
			Long numCandidato =  retorno.getLong("NUM_CANDIDATOS");
			
			if (numCandidato > 0) {
				throw new LyceumException(MensagemLyceum.get("ServicoSalaVestDAO.validaOperacao.remocao.possui.candidato.alocado"));
			}
			
		}
		// Runs after the capacity checks, so flex fields are only rewritten on an entity that has
		// passed them.
		if(operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)){
			validarFlexFields(entidadeNova);
		}
	}
	@Override
	public List<Ly_sala_vest> listarSalaVest(String concurso,
			String flexField01,
			String flexField02,
			String flexField03,
			String flexField04,
			String flexField05,
			String flexField06,
			String flexField07,
			String flexField08,
			String flexField09,
			String flexField10
	){
		// The inner join drops rooms whose unit has no LY_INSTITUICAO row. The left join keeps
		// rooms with no matching course, and NOME_CURSO comes back null for them.
		String sql = " SELECT sv.*, i.NOME_COMP , c.NOME as NOME_CURSO FROM LY_SALA_VEST sv "+
					 " JOIN LY_INSTITUICAO  i on sv.UNIDADE = i.OUTRA_FACULDADE " +
				     " LEFT JOIN LY_CURSO c on sv.CURSO = c.CURSO"  +
				     " WHERE 1 = 1";
		
		DataMap params = new DataMap();
		
		if(!Validacoes.ehNullOuVazio(concurso)){
			// The contest filter is a substring match: "2" also matches every contest code that
			// contains a 2. The flex fields below match exactly.
			sql+=" AND sv.CONCURSO LIKE :concurso  ";
			params.put("concurso", "%" + concurso + "%");
		}

		if(!Validacoes.ehNullOuVazio(flexField01)){
			sql+=" AND sv.FL_FIELD_01 = :flexField01";
			params.put("flexField01", flexField01);
		}
		
		if(!Validacoes.ehNullOuVazio(flexField02)){
			sql+=" AND sv.FL_FIELD_02 = :flexField02";
			params.put("flexField02", flexField02);
		}
		
		if(!Validacoes.ehNullOuVazio(flexField03)){
			sql+=" AND sv.FL_FIELD_03 = :flexField03";
			params.put("flexField03", flexField03);
		}
		
		if(!Validacoes.ehNullOuVazio(flexField04)){
			sql+=" AND sv.FL_FIELD_04 = :flexField04";
			params.put("flexField04", flexField04);
		}
		
		if(!Validacoes.ehNullOuVazio(flexField05)){
			sql+=" AND sv.FL_FIELD_05 = :flexField05";
			params.put("flexField05", flexField05);
		}
		
		if(!Validacoes.ehNullOuVazio(flexField06)){
			sql+=" AND sv.FL_FIELD_06 = :flexField06";
			params.put("flexField06", flexField06);
		}
		
		if(!Validacoes.ehNullOuVazio(flexField07)){
			sql+=" AND sv.FL_FIELD_07 = :flexField07";
			params.put("flexField07", flexField07);
		}
		
		if(!Validacoes.ehNullOuVazio(flexField08)){
			sql+=" AND sv.FL_FIELD_08 = :flexField08";
			params.put("flexField08", flexField08);
		}
		
		if(!Validacoes.ehNullOuVazio(flexField09)){
			sql+=" AND sv.FL_FIELD_09 = :flexField09";
			params.put("flexField09", flexField09);
		}
		
		if(!Validacoes.ehNullOuVazio(flexField10)){
			sql+=" AND sv.FL_FIELD_10 = :flexField10";
			params.put("flexField10", flexField10);
		}
		sql+=" ORDER BY UNIDADE, SALA ";
		return getRepositorio().buscarSQLDTO(sql, params, Ly_sala_vest.class);
	}
	
	@Override
	public List<DataMap> listarSalasDropDown(String concurso, String unidade) {
		// Returns raw rows for drop-down lists; both filters are optional, and the results are
		// ordered by room, then by description descending.
		String sql = " SELECT * FROM LY_SALA_VEST WHERE 1 = 1  ";
		DataMap param = new DataMap();
		
		if (!Validacoes.ehNullOuVazio(concurso)) {
			sql   += " AND CONCURSO = :concurso  ";
			param.put("concurso", concurso);
		}
		
		if (!Validacoes.ehNullOuVazio(unidade)) {
			sql   += " AND UNIDADE = :unidade  ";
			param.put("unidade", unidade);
		}
		
		sql   += "ORDER BY SALA, DESCRICAO DESC ";
		
		return getRepositorio().buscarSqlMap(sql, param);
	}
	
	@Override
	public List<DataMap> buscaUnidadeVest() {
		// Lists units from ly_outras_faculdades whose local_vest flag equals the lowercase 's'.
		String sql = " select outra_faculdade, nome_comp , local_vest from ly_outras_faculdades where local_vest = 's' ";
		return getRepositorio().buscarSqlMap(sql);
	}
	
	/**
	 * All the inserts of one replication run share a single transaction.
	 */
	@Transactional
	@Override
	public void replicarSala(String concurso, String concursoParcial) {
		// verificar se existe salas no concurso principal
		if (Validacoes.ehNullOuVazio(concurso) || Validacoes.ehNullOuVazio(concursoParcial)) {
			// A missing contest on either side makes the call do nothing, with no error. An empty
			// source contest, in contrast, raises an exception.
			return;
		}

		String sql1 = " SELECT * FROM LY_SALA_VEST WHERE CONCURSO = :concurso ";
		DataMap param1 = new DataMap();
		param1.put("concurso", concurso);
		List<Ly_sala_vest> retorno1 = getRepositorio().buscarSQLDTO(sql1, param1, Ly_sala_vest.class);
		if(Validacoes.ehNullOuVazio(retorno1)){
			throw new LyceumException(MensagemLyceum.get("ServicoSalaVestDAO.replicarSalas.nao.existe.salas.para.replicar"));
		}

		// inserir as salas encontradas no concurso parcial
		// inserir apenas as salas que não existem no concurso parcial

		for (Ly_sala_vest sala : retorno1) {
			// A room is identified by room and unit, so the same room code in another unit is
			// still copied. Re-running the method copies only the rooms still missing.
			String sql2 = " SELECT 1 FROM LY_SALA_VEST WHERE CONCURSO = :concurso AND SALA = :sala AND UNIDADE = :unidade ";
			DataMap param2 = new DataMap();
			param2.put("concurso", concursoParcial);
			param2.put("sala", sala.getSala());
			param2.put("unidade", sala.getUnidade());
			boolean retorno2 = getRepositorio().existeRegistroSql(sql2, param2);

			if (!retorno2) {
				// The loaded source object is retargeted and inserted as the new row. Example:
				// with source rooms A/U1 and B/U1 and target room A/U1, only B/U1 is inserted.
				sala.setConcurso(concursoParcial);
				incluir(sala);
			}
		}

	}
	
	/**
	 * Only non-empty fields are sent to ServicoFlexFields; a null entity is ignored.
	 */
	private void validarFlexFields(Ly_sala_vest entidade) {
		if(entidade == null){
			return;
		}

		if(!Validacoes.ehNullOuVazio(entidade.getFl_field_01())){
			entidade.setFl_field_01(servicoFlexFields.validarFlexField("LY_SALA_VEST", "FL_FIELD_01", entidade.getFl_field_01()));
		}
		if(!Validacoes.ehNullOuVazio(entidade.getFl_field_02())){
			entidade.setFl_field_02(servicoFlexFields.validarFlexField("LY_SALA_VEST", "FL_FIELD_02", entidade.getFl_field_02()));
		}
		if(!Validacoes.ehNullOuVazio(entidade.getFl_field_03())){
			entidade.setFl_field_03(servicoFlexFields.validarFlexField("LY_SALA_VEST", "FL_FIELD_03", entidade.getFl_field_03()));
		}
		if(!Validacoes.ehNullOuVazio(entidade.getFl_field_04())){
			entidade.setFl_field_04(servicoFlexFields.validarFlexField("LY_SALA_VEST", "FL_FIELD_04", entidade.getFl_field_04()));
		}
		if(!Validacoes.ehNullOuVazio(entidade.getFl_field_05())){
			entidade.setFl_field_05(servicoFlexFields.validarFlexField("LY_SALA_VEST", "FL_FIELD_05", entidade.getFl_field_05()));
		}
		if(!Validacoes.ehNullOuVazio(entidade.getFl_field_06())){
			entidade.setFl_field_06(servicoFlexFields.validarFlexField("LY_SALA_VEST", "FL_FIELD_06", entidade.getFl_field_06()));
		}
		if(!Validacoes.ehNullOuVazio(entidade.getFl_field_07())){
			entidade.setFl_field_07(servicoFlexFields.validarFlexField("LY_SALA_VEST", "FL_FIELD_07", entidade.getFl_field_07()));
		}
		if(!Validacoes.ehNullOuVazio(entidade.getFl_field_08())){
			entidade.setFl_field_08(servicoFlexFields.validarFlexField("LY_SALA_VEST", "FL_FIELD_08", entidade.getFl_field_08()));
		}
		if(!Validacoes.ehNullOuVazio(entidade.getFl_field_09())){
			entidade.setFl_field_09(servicoFlexFields.validarFlexField("LY_SALA_VEST", "FL_FIELD_09", entidade.getFl_field_09()));
		}
		if(!Validacoes.ehNullOuVazio(entidade.getFl_field_10())){
			entidade.setFl_field_10(servicoFlexFields.validarFlexField("LY_SALA_VEST", "FL_FIELD_10", entidade.getFl_field_10()));
		}
	}
	
	@Override
	public Integer obterNumeroAlunoSala(String concurso, String sala, String unidade) {
		// Contest and room are required; the unit is optional and narrows the match only when it
		// is given.
		Validacoes.validarCampoObrigatorio(concurso, "Concurso");
		Validacoes.validarCampoObrigatorio(sala, "Sala");
		String sql =
				"SELECT " + 
				"  NUM_ALUNOS " + 
				"FROM " + 
				"  LY_SALA_VEST " + 
				"WHERE " + 
				"  CONCURSO = :concurso" + 
				"  AND SALA = :sala " + 
				"";
		
		Map<String, Object> parameters = new HashMap<>();
		parameters.put("concurso", concurso);
		parameters.put("sala", sala);
		if(!Validacoes.ehNullOuVazio(unidade)) {
			sql +=
				" AND UNIDADE = :unidade " + 
				"";
			parameters.put("unidade", unidade);
		}
		
		DataMap mapNumeroAluno = getRepositorio().buscaResultadoUnicoSql(sql, parameters);
		// Returns null when no room row matches, so callers must handle a missing capacity
		// separately from a capacity of zero.
		return Validacoes.ehNullOuVazio(mapNumeroAluno) ? null : mapNumeroAluno.getInteger("NUM_ALUNOS");
	}
}
