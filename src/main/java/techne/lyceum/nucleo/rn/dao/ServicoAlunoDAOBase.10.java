package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;

import techne.TechneApplicationException;
import techne.data.ServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_aluno;

/**
 * Hooks around updates and deletes of Ly_aluno. Each method runs an optional stored procedure and
 * returns the message the procedure writes to position 1. The 42 entity fields are always bound in
 * one fixed order. A field added or moved must change at the same position in all three calls, in
 * both halves of the update call, and in each placeholder count.
 */
public abstract class ServicoAlunoDAOBase extends ServicoDAO<Ly_aluno> {

	// parametros: 1 = erro (saida), 2..43 = valores antigos, 44..85 = valores novos
	@Override
	protected String executePoU(Ly_aluno entidadeNova, Ly_aluno entidadeVelha) {
		// After-update hook. When existeEP reports no a_APoU_LY_ALUNO, the method returns null
		// without opening a statement. A null result can therefore mean either no procedure or no
		// message from it.
		if (!existeEP("a_APoU_LY_ALUNO"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try {
			java.sql.CallableStatement stmt = conn
					.prepareCall("{call a_APoU_LY_ALUNO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}");
			// Position 1 is bound to null as input and registered as output below. This makes it
			// an IN OUT slot for the procedure's message.
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getAluno());
			stmt.setString(3, entidadeVelha.getConcurso());
			stmt.setString(4, entidadeVelha.getCandidato());
			stmt.setString(5, entidadeVelha.getCurso());
			stmt.setString(6, entidadeVelha.getTurno());
			stmt.setString(7, entidadeVelha.getCurriculo());
			// Numeric fields are sent as whole-number BigDecimals. The delete hook registers these
			// positions as NUMERIC. A serie of 3 is sent as 3 with scale 0, and a null field is
			// sent as SQL NULL rather than 0.
			stmt.setBigDecimal(8, entidadeVelha.getSerie() != null ? new BigDecimal(entidadeVelha
					.getSerie().shortValue()) : null);
			stmt.setString(9, entidadeVelha.getNome_compl());
			stmt.setString(10, entidadeVelha.getNome_abrev());
			stmt.setBigDecimal(11, entidadeVelha.getAnoconcl_2g() != null ? new BigDecimal(
					entidadeVelha.getAnoconcl_2g().shortValue()) : null);
			stmt.setString(12, entidadeVelha.getTipo_ingresso());
			stmt.setBigDecimal(13, entidadeVelha.getAno_ingresso() != null ? new BigDecimal(
					entidadeVelha.getAno_ingresso().shortValue()) : null);
			// byteValue() means the value sent always lies between -128 and 127.
			stmt.setBigDecimal(14, entidadeVelha.getSem_ingresso() != null ? new BigDecimal(
					entidadeVelha.getSem_ingresso().byteValue()) : null);
			stmt.setString(15, entidadeVelha.getSit_aluno());
			stmt.setString(16, entidadeVelha.getCred_educativo());
			stmt.setString(17, entidadeVelha.getTurma_pref());
			stmt.setString(18, entidadeVelha.getGrupo());
			stmt.setString(19, entidadeVelha.getAreacnpq());
			stmt.setString(20, entidadeVelha.getDiscipoutraserie());
			stmt.setString(21, entidadeVelha.getRef_aluno_ant());
			stmt.setString(22, entidadeVelha.getSit_aprov());
			stmt.setString(23, entidadeVelha.getCod_cartao());
			// setDate takes a java.sql.Date, so one is built from the millisecond value. A null
			// date is sent as SQL NULL.
			stmt.setDate(24, entidadeVelha.getDt_ingresso() != null ? new java.sql.Date(
					entidadeVelha.getDt_ingresso().getTime()) : null);
			stmt.setString(25, entidadeVelha.getE_mail_interno());
			stmt.setBigDecimal(26, entidadeVelha.getNum_chamada() != null ? new BigDecimal(
					entidadeVelha.getNum_chamada().longValue()) : null);
			stmt.setString(27, entidadeVelha.getCurso_ant());
			stmt.setString(28, entidadeVelha.getUnidade_fisica());
			stmt.setBigDecimal(29, entidadeVelha.getPessoa() != null ? new BigDecimal(
					entidadeVelha.getPessoa().longValue()) : null);
			stmt.setString(30, entidadeVelha.getOutra_faculdade());
			stmt.setString(31, entidadeVelha.getCidade_2g());
			stmt.setString(32, entidadeVelha.getPais_2g());
			stmt.setBigDecimal(33, entidadeVelha.getCreditos() != null ? new BigDecimal(
					entidadeVelha.getCreditos().shortValue()) : null);
			stmt.setString(34, entidadeVelha.getObs_aluno_finan());
			stmt.setString(35, entidadeVelha.getRepresentante_turma());
			stmt.setString(36, entidadeVelha.getTipo_aluno());
			stmt.setString(37, entidadeVelha.getFaculdade_conveniada());
			stmt.setDate(38, entidadeVelha.getStamp_atualizacao() != null ? new java.sql.Date(
					entidadeVelha.getStamp_atualizacao().getTime()) : null);
			stmt.setString(39, entidadeVelha.getUnidade_ensino());
			stmt.setString(40, entidadeVelha.getInstituicao());
			stmt.setString(41, entidadeVelha.getClassif_aluno());
			stmt.setBigDecimal(42, entidadeVelha.getDist_aluno_unidade() != null ? new BigDecimal(
					entidadeVelha.getDist_aluno_unidade().longValue()) : null);
			stmt.setString(43, entidadeVelha.getNome_social());
			// The new entity fills positions 44 to 85 in the same field order the old one uses at
			// 2 to 43.
			stmt.setString(44, entidadeNova.getAluno());
			stmt.setString(45, entidadeNova.getConcurso());
			stmt.setString(46, entidadeNova.getCandidato());
			stmt.setString(47, entidadeNova.getCurso());
			stmt.setString(48, entidadeNova.getTurno());
			stmt.setString(49, entidadeNova.getCurriculo());
			stmt.setBigDecimal(50, entidadeNova.getSerie() != null ? new BigDecimal(entidadeNova
					.getSerie().shortValue()) : null);
			stmt.setString(51, entidadeNova.getNome_compl());
			stmt.setString(52, entidadeNova.getNome_abrev());
			stmt.setBigDecimal(53, entidadeNova.getAnoconcl_2g() != null ? new BigDecimal(
					entidadeNova.getAnoconcl_2g().shortValue()) : null);
			stmt.setString(54, entidadeNova.getTipo_ingresso());
			stmt.setBigDecimal(55, entidadeNova.getAno_ingresso() != null ? new BigDecimal(
					entidadeNova.getAno_ingresso().shortValue()) : null);
			stmt.setBigDecimal(56, entidadeNova.getSem_ingresso() != null ? new BigDecimal(
					entidadeNova.getSem_ingresso().byteValue()) : null);
			stmt.setString(57, entidadeNova.getSit_aluno());
			stmt.setString(58, entidadeNova.getCred_educativo());
			stmt.setString(59, entidadeNova.getTurma_pref());
			stmt.setString(60, entidadeNova.getGrupo());
			stmt.setString(61, entidadeNova.getAreacnpq());
			stmt.setString(62, entidadeNova.getDiscipoutraserie());
			stmt.setString(63, entidadeNova.getRef_aluno_ant());
			stmt.setString(64, entidadeNova.getSit_aprov());
			stmt.setString(65, entidadeNova.getCod_cartao());
			stmt.setDate(66, entidadeNova.getDt_ingresso() != null ? new java.sql.Date(
					entidadeNova.getDt_ingresso().getTime()) : null);
			stmt.setString(67, entidadeNova.getE_mail_interno());
			stmt.setBigDecimal(68, entidadeNova.getNum_chamada() != null ? new BigDecimal(
					entidadeNova.getNum_chamada().longValue()) : null);
			stmt.setString(69, entidadeNova.getCurso_ant());
			stmt.setString(70, entidadeNova.getUnidade_fisica());
			stmt.setBigDecimal(71, entidadeNova.getPessoa() != null ? new BigDecimal(entidadeNova
					.getPessoa().longValue()) : null);
			stmt.setString(72, entidadeNova.getOutra_faculdade());
			stmt.setString(73, entidadeNova.getCidade_2g());
			stmt.setString(74, entidadeNova.getPais_2g());
			stmt.setBigDecimal(75, entidadeNova.getCreditos() != null ? new BigDecimal(
					entidadeNova.getCreditos().shortValue()) : null);
			stmt.setString(76, entidadeNova.getObs_aluno_finan());
			stmt.setString(77, entidadeNova.getRepresentante_turma());
			stmt.setString(78, entidadeNova.getTipo_aluno());
			stmt.setString(79, entidadeNova.getFaculdade_conveniada());
			stmt.setDate(80, entidadeNova.getStamp_atualizacao() != null ? new java.sql.Date(
					entidadeNova.getStamp_atualizacao().getTime()) : null);
			stmt.setString(81, entidadeNova.getUnidade_ensino());
			stmt.setString(82, entidadeNova.getInstituicao());
			stmt.setString(83, entidadeNova.getClassif_aluno());
			stmt.setBigDecimal(84, entidadeNova.getDist_aluno_unidade() != null ? new BigDecimal(
					entidadeNova.getDist_aluno_unidade().longValue()) : null);
			stmt.setString(85, entidadeNova.getNome_social());
			// The registration must come before execute(). getString(1) returns null when the
			// procedure leaves the slot NULL.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			// Both branches wrap the SQLException in a TechneApplicationException that carries
			// only its message. Callers get one exception type, whatever the error code.
			if (e.getErrorCode() > 50000) // erros estourados pela propria
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
	}

	// eliminar
	@Override
	protected String executePrD(Ly_aluno entidade) {
		// Before-delete hook. Unlike the other two, it lets the procedure rewrite the entity. All
		// 43 positions are IN OUT, and the entity is refilled from them after the call.
		if (!existeEP("a_APrD_LY_ALUNO"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try {
			java.sql.CallableStatement stmt = conn
					.prepareCall("{call a_APrD_LY_ALUNO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}");
			stmt.setString(1, null);
			stmt.setString(2, entidade.getAluno());
			stmt.setString(3, entidade.getConcurso());
			stmt.setString(4, entidade.getCandidato());
			stmt.setString(5, entidade.getCurso());
			stmt.setString(6, entidade.getTurno());
			stmt.setString(7, entidade.getCurriculo());
			stmt.setBigDecimal(8,
					entidade.getSerie() != null ? new BigDecimal(entidade.getSerie().shortValue())
							: null);
			stmt.setString(9, entidade.getNome_compl());
			stmt.setString(10, entidade.getNome_abrev());
			stmt.setBigDecimal(11, entidade.getAnoconcl_2g() != null ? new BigDecimal(entidade
					.getAnoconcl_2g().shortValue()) : null);
			stmt.setString(12, entidade.getTipo_ingresso());
			stmt.setBigDecimal(13, entidade.getAno_ingresso() != null ? new BigDecimal(entidade
					.getAno_ingresso().shortValue()) : null);
			stmt.setBigDecimal(14, entidade.getSem_ingresso() != null ? new BigDecimal(entidade
					.getSem_ingresso().byteValue()) : null);
			stmt.setString(15, entidade.getSit_aluno());
			stmt.setString(16, entidade.getCred_educativo());
			stmt.setString(17, entidade.getTurma_pref());
			stmt.setString(18, entidade.getGrupo());
			stmt.setString(19, entidade.getAreacnpq());
			stmt.setString(20, entidade.getDiscipoutraserie());
			stmt.setString(21, entidade.getRef_aluno_ant());
			stmt.setString(22, entidade.getSit_aprov());
			stmt.setString(23, entidade.getCod_cartao());
			stmt.setDate(
					24,
					entidade.getDt_ingresso() != null ? new java.sql.Date(entidade.getDt_ingresso()
							.getTime()) : null);
			stmt.setString(25, entidade.getE_mail_interno());
			stmt.setBigDecimal(26, entidade.getNum_chamada() != null ? new BigDecimal(entidade
					.getNum_chamada().longValue()) : null);
			stmt.setString(27, entidade.getCurso_ant());
			stmt.setString(28, entidade.getUnidade_fisica());
			stmt.setBigDecimal(29, entidade.getPessoa() != null ? new BigDecimal(entidade
					.getPessoa().longValue()) : null);
			stmt.setString(30, entidade.getOutra_faculdade());
			stmt.setString(31, entidade.getCidade_2g());
			stmt.setString(32, entidade.getPais_2g());
			stmt.setBigDecimal(33, entidade.getCreditos() != null ? new BigDecimal(entidade
					.getCreditos().shortValue()) : null);
			stmt.setString(34, entidade.getObs_aluno_finan());
			stmt.setString(35, entidade.getRepresentante_turma());
			stmt.setString(36, entidade.getTipo_aluno());
			stmt.setString(37, entidade.getFaculdade_conveniada());
			stmt.setDate(
					38,
					entidade.getStamp_atualizacao() != null ? new java.sql.Date(entidade
							.getStamp_atualizacao().getTime()) : null);
			stmt.setString(39, entidade.getUnidade_ensino());
			stmt.setString(40, entidade.getInstituicao());
			stmt.setString(41, entidade.getClassif_aluno());
			stmt.setBigDecimal(42, entidade.getDist_aluno_unidade() != null ? new BigDecimal(
					entidade.getDist_aluno_unidade().longValue()) : null);
			stmt.setString(43, entidade.getNome_social());
			// Each output type must match what was bound at that position: NUMERIC where a
			// BigDecimal was bound, TIMESTAMP for the two dates, CHAR or VARCHAR for text.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(11, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(13, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(14, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(16, java.sql.Types.CHAR);
			stmt.registerOutParameter(17, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(18, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(19, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(20, java.sql.Types.CHAR);
			stmt.registerOutParameter(21, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(22, java.sql.Types.CHAR);
			stmt.registerOutParameter(23, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(24, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(25, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(26, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(27, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(28, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(29, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(30, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(31, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(32, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(33, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(34, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(35, java.sql.Types.CHAR);
			stmt.registerOutParameter(36, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(37, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(38, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(39, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(40, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(41, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(42, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(43, java.sql.Types.VARCHAR);
			stmt.execute();

			erro = stmt.getString(1);
			// Every field is overwritten from its position. If the procedure leaves a position
			// NULL, that field becomes null in the entity, even if it held a value before the
			// call.
			entidade.setAluno(stmt.getString(2));
			entidade.setConcurso(stmt.getString(3));
			entidade.setCandidato(stmt.getString(4));
			entidade.setCurso(stmt.getString(5));
			entidade.setTurno(stmt.getString(6));
			entidade.setCurriculo(stmt.getString(7));
			// getShort, getByte and getLong return 0 for SQL NULL, so getString is checked first.
			// A NULL position then stays null in the entity instead of turning into 0.
			entidade.setSerie(stmt.getString(8) != null ? stmt.getShort(8) : null);
			entidade.setNome_compl(stmt.getString(9));
			entidade.setNome_abrev(stmt.getString(10));
			entidade.setAnoconcl_2g(stmt.getString(11) != null ? stmt.getShort(11) : null);
			entidade.setTipo_ingresso(stmt.getString(12));
			entidade.setAno_ingresso(stmt.getString(13) != null ? stmt.getShort(13) : null);
			entidade.setSem_ingresso(stmt.getString(14) != null ? stmt.getByte(14) : null);
			entidade.setSit_aluno(stmt.getString(15));
			entidade.setCred_educativo(stmt.getString(16));
			entidade.setTurma_pref(stmt.getString(17));
			entidade.setGrupo(stmt.getString(18));
			entidade.setAreacnpq(stmt.getString(19));
			entidade.setDiscipoutraserie(stmt.getString(20));
			entidade.setRef_aluno_ant(stmt.getString(21));
			entidade.setSit_aprov(stmt.getString(22));
			entidade.setCod_cartao(stmt.getString(23));
			entidade.setDt_ingresso(stmt.getDate(24));
			entidade.setE_mail_interno(stmt.getString(25));
			entidade.setNum_chamada(stmt.getString(26) != null ? stmt.getLong(26) : null);
			entidade.setCurso_ant(stmt.getString(27));
			entidade.setUnidade_fisica(stmt.getString(28));
			entidade.setPessoa(stmt.getString(29) != null ? stmt.getLong(29) : null);
			entidade.setOutra_faculdade(stmt.getString(30));
			entidade.setCidade_2g(stmt.getString(31));
			entidade.setPais_2g(stmt.getString(32));
			entidade.setCreditos(stmt.getString(33) != null ? stmt.getShort(33) : null);
			entidade.setObs_aluno_finan(stmt.getString(34));
			entidade.setRepresentante_turma(stmt.getString(35));
			entidade.setTipo_aluno(stmt.getString(36));
			entidade.setFaculdade_conveniada(stmt.getString(37));
			entidade.setStamp_atualizacao(stmt.getDate(38));
			entidade.setUnidade_ensino(stmt.getString(39));
			entidade.setInstituicao(stmt.getString(40));
			entidade.setClassif_aluno(stmt.getString(41));
			entidade.setDist_aluno_unidade(stmt.getString(42) != null ? stmt.getLong(42) : null);
			entidade.setNome_social(stmt.getString(43));

			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) // erros estourados pela propria
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * After-delete hook. It binds the same 43 positions as the before-delete call, but only
	 * position 1 is an output, so the entity is not changed.
	 */
	@Override
	protected String executePoD(Ly_aluno entidade) {
		if (!existeEP("a_APoD_LY_ALUNO"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try {
			java.sql.CallableStatement stmt = conn
					.prepareCall("{call a_APoD_LY_ALUNO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}");
			stmt.setString(1, null);
			stmt.setString(2, entidade.getAluno());
			stmt.setString(3, entidade.getConcurso());
			stmt.setString(4, entidade.getCandidato());
			stmt.setString(5, entidade.getCurso());
			stmt.setString(6, entidade.getTurno());
			stmt.setString(7, entidade.getCurriculo());
			stmt.setBigDecimal(8,
					entidade.getSerie() != null ? new BigDecimal(entidade.getSerie().shortValue())
							: null);
			stmt.setString(9, entidade.getNome_compl());
			stmt.setString(10, entidade.getNome_abrev());
			stmt.setBigDecimal(11, entidade.getAnoconcl_2g() != null ? new BigDecimal(entidade
					.getAnoconcl_2g().shortValue()) : null);
			stmt.setString(12, entidade.getTipo_ingresso());
			stmt.setBigDecimal(13, entidade.getAno_ingresso() != null ? new BigDecimal(entidade
					.getAno_ingresso().shortValue()) : null);
			stmt.setBigDecimal(14, entidade.getSem_ingresso() != null ? new BigDecimal(entidade
					.getSem_ingresso().byteValue()) : null);
			stmt.setString(15, entidade.getSit_aluno());
			stmt.setString(16, entidade.getCred_educativo());
			stmt.setString(17, entidade.getTurma_pref());
			stmt.setString(18, entidade.getGrupo());
			stmt.setString(19, entidade.getAreacnpq());
			stmt.setString(20, entidade.getDiscipoutraserie());
			stmt.setString(21, entidade.getRef_aluno_ant());
			stmt.setString(22, entidade.getSit_aprov());
			stmt.setString(23, entidade.getCod_cartao());
			stmt.setDate(
					24,
					entidade.getDt_ingresso() != null ? new java.sql.Date(entidade.getDt_ingresso()
							.getTime()) : null);
			stmt.setString(25, entidade.getE_mail_interno());
			stmt.setBigDecimal(26, entidade.getNum_chamada() != null ? new BigDecimal(entidade
					.getNum_chamada().longValue()) : null);
			stmt.setString(27, entidade.getCurso_ant());
			stmt.setString(28, entidade.getUnidade_fisica());
			stmt.setBigDecimal(29, entidade.getPessoa() != null ? new BigDecimal(entidade
					.getPessoa().longValue()) : null);
			stmt.setString(30, entidade.getOutra_faculdade());
			stmt.setString(31, entidade.getCidade_2g());
			stmt.setString(32, entidade.getPais_2g());
			stmt.setBigDecimal(33, entidade.getCreditos() != null ? new BigDecimal(entidade
					.getCreditos().shortValue()) : null);
			stmt.setString(34, entidade.getObs_aluno_finan());
			stmt.setString(35, entidade.getRepresentante_turma());
			stmt.setString(36, entidade.getTipo_aluno());
			stmt.setString(37, entidade.getFaculdade_conveniada());
			stmt.setDate(
					38,
					entidade.getStamp_atualizacao() != null ? new java.sql.Date(entidade
							.getStamp_atualizacao().getTime()) : null);
			stmt.setString(39, entidade.getUnidade_ensino());
			stmt.setString(40, entidade.getInstituicao());
			stmt.setString(41, entidade.getClassif_aluno());
			stmt.setBigDecimal(42, entidade.getDist_aluno_unidade() != null ? new BigDecimal(
					entidade.getDist_aluno_unidade().longValue()) : null);
			stmt.setString(43, entidade.getNome_social());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) // erros estourados pela propria
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
	}

}
