package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Types;

import techne.TechneApplicationException;
import techne.data.ServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_aluno;

/**
 * Calls the a_APoI_LY_ALUNO and a_APrU_LY_ALUNO stored procedures for a Ly_aluno, binding every
 * column by position. The procedure signatures and the setter order here must change together.
 */
public abstract class ServicoAlunoDAOBase extends ServicoDAO<Ly_aluno> {

    /**
     * Runs a_APoI_LY_ALUNO with the entity's 42 columns and returns the procedure's error text.
     * The entity itself is not modified.
     */
    @Override
    protected String executePoI(Ly_aluno entidade) {
        // When existeEP reports no a_APoI_LY_ALUNO, nothing is called, the connection is not
        // fetched and null is returned.
        if (!existeEP("a_APoI_LY_ALUNO")) return null;
        String erro = "";
        Connection conn = getRepositorio().getConnection();
        try {
            // There are 43 placeholders: the error slot plus the 42 columns. Binding is by
            // position, so they must follow the procedure's parameter order.
            CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_ALUNO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}");
            // Slot 1 is sent as null and is also registered below as the VARCHAR output that
            // carries the procedure's error text.
            stmt.setString(1,null);
            stmt.setString(2,entidade.getAluno());
            stmt.setString(3,entidade.getConcurso());
            stmt.setString(4,entidade.getCandidato());
            stmt.setString(5,entidade.getCurso());
            stmt.setString(6,entidade.getTurno());
            stmt.setString(7,entidade.getCurriculo());
            // Numeric wrappers are checked for null before a BigDecimal is built from them,
            // because unboxing a null would throw. A null field is sent as SQL NULL.
            stmt.setBigDecimal(8,entidade.getSerie()!=null?new BigDecimal(entidade.getSerie()):null);
            stmt.setString(9,entidade.getNome_compl());
            stmt.setString(10,entidade.getNome_abrev());
            stmt.setBigDecimal(11,entidade.getAnoconcl_2g()!=null?new BigDecimal(entidade.getAnoconcl_2g()):null);
            stmt.setString(12,entidade.getTipo_ingresso());
            stmt.setBigDecimal(13,entidade.getAno_ingresso()!=null?new BigDecimal(entidade.getAno_ingresso()):null);
            stmt.setBigDecimal(14,entidade.getSem_ingresso()!=null?new BigDecimal(entidade.getSem_ingresso()):null);
            stmt.setString(15,entidade.getSit_aluno());
            stmt.setString(16,entidade.getCred_educativo());
            stmt.setString(17,entidade.getTurma_pref());
            stmt.setString(18,entidade.getGrupo());
            stmt.setString(19,entidade.getAreacnpq());
            stmt.setString(20,entidade.getDiscipoutraserie());
            stmt.setString(21,entidade.getRef_aluno_ant());
            stmt.setString(22,entidade.getSit_aprov());
            stmt.setString(23,entidade.getCod_cartao());
            // Dates are sent as java.sql.Date built from the same millisecond value, and a null
            // date is sent as SQL NULL.
            stmt.setDate(24,entidade.getDt_ingresso()!=null?new Date(entidade.getDt_ingresso().getTime()):null);
            stmt.setString(25,entidade.getE_mail_interno());
            stmt.setBigDecimal(26,entidade.getNum_chamada()!=null?new BigDecimal(entidade.getNum_chamada()):null);
            stmt.setString(27,entidade.getCurso_ant());
            stmt.setString(28,entidade.getUnidade_fisica());
            stmt.setBigDecimal(29,entidade.getPessoa()!=null?new BigDecimal(entidade.getPessoa()):null);
            stmt.setString(30,entidade.getOutra_faculdade());
            stmt.setString(31,entidade.getCidade_2g());
            stmt.setString(32,entidade.getPais_2g());
            stmt.setBigDecimal(33,entidade.getCreditos()!=null?new BigDecimal(entidade.getCreditos()):null);
            stmt.setString(34,entidade.getObs_aluno_finan());
            stmt.setString(35,entidade.getRepresentante_turma());
            stmt.setString(36,entidade.getTipo_aluno());
            stmt.setString(37,entidade.getFaculdade_conveniada());
            stmt.setDate(38,entidade.getStamp_atualizacao()!=null?new Date(entidade.getStamp_atualizacao().getTime()):null);
            stmt.setString(39,entidade.getUnidade_ensino());
            stmt.setString(40,entidade.getInstituicao());
            stmt.setString(41,entidade.getClassif_aluno());
            stmt.setBigDecimal(42,entidade.getDist_aluno_unidade()!=null?new BigDecimal(entidade.getDist_aluno_unidade()):null);
            stmt.setString(43,entidade.getNome_social());
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.execute();
            // The text the procedure left in slot 1 is returned as is. A null there comes back as
            // null, the same as when the procedure is missing.
            erro=stmt.getString(1);
        } catch (SQLException e) {
            // Both branches throw the same exception with only the message, so the error code and
            // the original SQLException do not reach the caller.
            if (e.getErrorCode()>50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
        return erro;
    }

    /**
     * Runs a_APrU_LY_ALUNO with the old and new rows, copies the procedure's output back into
     * entidadeNova and returns the procedure's error text.
     */
    @Override
    protected String executePrU(Ly_aluno entidadeNova, Ly_aluno entidadeVelha) {
        // When existeEP reports no a_APrU_LY_ALUNO, null is returned and entidadeNova is left
        // exactly as passed in.
        if (!existeEP("a_APrU_LY_ALUNO")) return null;
        String erro = "";
        Connection conn = getRepositorio().getConnection();
        try {
            // There are 85 placeholders: the error slot plus two copies of the 42 columns, old
            // then new. Binding is by position, so the count and order must match the procedure's
            // signature exactly.
            CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_ALUNO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}");
            stmt.setString(1,null);
            // Slots 2 to 43 carry the old row as plain inputs, and entidadeVelha is only read.
            stmt.setString(2,entidadeVelha.getAluno());
            stmt.setString(3,entidadeVelha.getConcurso());
            stmt.setString(4,entidadeVelha.getCandidato());
            stmt.setString(5,entidadeVelha.getCurso());
            stmt.setString(6,entidadeVelha.getTurno());
            stmt.setString(7,entidadeVelha.getCurriculo());
            stmt.setBigDecimal(8,entidadeVelha.getSerie()!=null?new BigDecimal(entidadeVelha.getSerie()):null);
            stmt.setString(9,entidadeVelha.getNome_compl());
            stmt.setString(10,entidadeVelha.getNome_abrev());
            stmt.setBigDecimal(11,entidadeVelha.getAnoconcl_2g()!=null?new BigDecimal(entidadeVelha.getAnoconcl_2g()):null);
            stmt.setString(12,entidadeVelha.getTipo_ingresso());
            stmt.setBigDecimal(13,entidadeVelha.getAno_ingresso()!=null?new BigDecimal(entidadeVelha.getAno_ingresso()):null);
            stmt.setBigDecimal(14,entidadeVelha.getSem_ingresso()!=null?new BigDecimal(entidadeVelha.getSem_ingresso()):null);
            stmt.setString(15,entidadeVelha.getSit_aluno());
            stmt.setString(16,entidadeVelha.getCred_educativo());
            stmt.setString(17,entidadeVelha.getTurma_pref());
            stmt.setString(18,entidadeVelha.getGrupo());
            stmt.setString(19,entidadeVelha.getAreacnpq());
            stmt.setString(20,entidadeVelha.getDiscipoutraserie());
            stmt.setString(21,entidadeVelha.getRef_aluno_ant());
            stmt.setString(22,entidadeVelha.getSit_aprov());
            stmt.setString(23,entidadeVelha.getCod_cartao());
            stmt.setDate(24,entidadeVelha.getDt_ingresso()!=null?new Date(entidadeVelha.getDt_ingresso().getTime()):null);
            stmt.setString(25,entidadeVelha.getE_mail_interno());
            stmt.setBigDecimal(26,entidadeVelha.getNum_chamada()!=null?new BigDecimal(entidadeVelha.getNum_chamada()):null);
            stmt.setString(27,entidadeVelha.getCurso_ant());
            stmt.setString(28,entidadeVelha.getUnidade_fisica());
            stmt.setBigDecimal(29,entidadeVelha.getPessoa()!=null?new BigDecimal(entidadeVelha.getPessoa()):null);
            stmt.setString(30,entidadeVelha.getOutra_faculdade());
            stmt.setString(31,entidadeVelha.getCidade_2g());
            stmt.setString(32,entidadeVelha.getPais_2g());
            stmt.setBigDecimal(33,entidadeVelha.getCreditos()!=null?new BigDecimal(entidadeVelha.getCreditos()):null);
            stmt.setString(34,entidadeVelha.getObs_aluno_finan());
            stmt.setString(35,entidadeVelha.getRepresentante_turma());
            stmt.setString(36,entidadeVelha.getTipo_aluno());
            stmt.setString(37,entidadeVelha.getFaculdade_conveniada());
            stmt.setDate(38,entidadeVelha.getStamp_atualizacao()!=null?new Date(entidadeVelha.getStamp_atualizacao().getTime()):null);
            stmt.setString(39,entidadeVelha.getUnidade_ensino());
            stmt.setString(40,entidadeVelha.getInstituicao());
            stmt.setString(41,entidadeVelha.getClassif_aluno());
            stmt.setBigDecimal(42,entidadeVelha.getDist_aluno_unidade()!=null?new BigDecimal(entidadeVelha.getDist_aluno_unidade()):null);
            stmt.setString(43,entidadeVelha.getNome_social());
            // New values start here, each at its old-value position plus 42. For example, serie is
            // bound at 8 for the old row and at 50 for the new one.
            stmt.setString(44,entidadeNova.getAluno());
            stmt.setString(45,entidadeNova.getConcurso());
            stmt.setString(46,entidadeNova.getCandidato());
            stmt.setString(47,entidadeNova.getCurso());
            stmt.setString(48,entidadeNova.getTurno());
            stmt.setString(49,entidadeNova.getCurriculo());
            stmt.setBigDecimal(50,entidadeNova.getSerie()!=null?new BigDecimal(entidadeNova.getSerie()):null);
            stmt.setString(51,entidadeNova.getNome_compl());
            stmt.setString(52,entidadeNova.getNome_abrev());
            stmt.setBigDecimal(53,entidadeNova.getAnoconcl_2g()!=null?new BigDecimal(entidadeNova.getAnoconcl_2g()):null);
            stmt.setString(54,entidadeNova.getTipo_ingresso());
            stmt.setBigDecimal(55,entidadeNova.getAno_ingresso()!=null?new BigDecimal(entidadeNova.getAno_ingresso()):null);
            stmt.setBigDecimal(56,entidadeNova.getSem_ingresso()!=null?new BigDecimal(entidadeNova.getSem_ingresso()):null);
            stmt.setString(57,entidadeNova.getSit_aluno());
            stmt.setString(58,entidadeNova.getCred_educativo());
            stmt.setString(59,entidadeNova.getTurma_pref());
            stmt.setString(60,entidadeNova.getGrupo());
            stmt.setString(61,entidadeNova.getAreacnpq());
            stmt.setString(62,entidadeNova.getDiscipoutraserie());
            stmt.setString(63,entidadeNova.getRef_aluno_ant());
            stmt.setString(64,entidadeNova.getSit_aprov());
            stmt.setString(65,entidadeNova.getCod_cartao());
            stmt.setDate(66,entidadeNova.getDt_ingresso()!=null?new Date(entidadeNova.getDt_ingresso().getTime()):null);
            stmt.setString(67,entidadeNova.getE_mail_interno());
            stmt.setBigDecimal(68,entidadeNova.getNum_chamada()!=null?new BigDecimal(entidadeNova.getNum_chamada()):null);
            stmt.setString(69,entidadeNova.getCurso_ant());
            stmt.setString(70,entidadeNova.getUnidade_fisica());
            stmt.setBigDecimal(71,entidadeNova.getPessoa()!=null?new BigDecimal(entidadeNova.getPessoa()):null);
            stmt.setString(72,entidadeNova.getOutra_faculdade());
            stmt.setString(73,entidadeNova.getCidade_2g());
            stmt.setString(74,entidadeNova.getPais_2g());
            stmt.setBigDecimal(75,entidadeNova.getCreditos()!=null?new BigDecimal(entidadeNova.getCreditos()):null);
            stmt.setString(76,entidadeNova.getObs_aluno_finan());
            stmt.setString(77,entidadeNova.getRepresentante_turma());
            stmt.setString(78,entidadeNova.getTipo_aluno());
            stmt.setString(79,entidadeNova.getFaculdade_conveniada());
            stmt.setDate(80,entidadeNova.getStamp_atualizacao()!=null?new Date(entidadeNova.getStamp_atualizacao().getTime()):null);
            stmt.setString(81,entidadeNova.getUnidade_ensino());
            stmt.setString(82,entidadeNova.getInstituicao());
            stmt.setString(83,entidadeNova.getClassif_aluno());
            stmt.setBigDecimal(84,entidadeNova.getDist_aluno_unidade()!=null?new BigDecimal(entidadeNova.getDist_aluno_unidade()):null);
            stmt.setString(85,entidadeNova.getNome_social());
            // Slot 1 carries the error text and slots 44 to 85 are in-out. They go in as the new
            // values and come back as whatever the procedure left in them, so each registered type
            // must fit its column: NUMERIC for numbers, CHAR for some flags and TIMESTAMP for the
            // two dates.
            stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(44, Types.VARCHAR);
            stmt.registerOutParameter(45, Types.VARCHAR);
            stmt.registerOutParameter(46, Types.VARCHAR);
            stmt.registerOutParameter(47, Types.VARCHAR);
            stmt.registerOutParameter(48, Types.VARCHAR);
            stmt.registerOutParameter(49, Types.VARCHAR);
            stmt.registerOutParameter(50, Types.NUMERIC);
            stmt.registerOutParameter(51, Types.VARCHAR);
            stmt.registerOutParameter(52, Types.VARCHAR);
            stmt.registerOutParameter(53, Types.NUMERIC);
            stmt.registerOutParameter(54, Types.VARCHAR);
            stmt.registerOutParameter(55, Types.NUMERIC);
            stmt.registerOutParameter(56, Types.NUMERIC);
            stmt.registerOutParameter(57, Types.VARCHAR);
            stmt.registerOutParameter(58, Types.CHAR);
            stmt.registerOutParameter(59, Types.VARCHAR);
            stmt.registerOutParameter(60, Types.VARCHAR);
            stmt.registerOutParameter(61, Types.VARCHAR);
            stmt.registerOutParameter(62, Types.CHAR);
            stmt.registerOutParameter(63, Types.VARCHAR);
            stmt.registerOutParameter(64, Types.CHAR);
            stmt.registerOutParameter(65, Types.VARCHAR);
            stmt.registerOutParameter(66, Types.TIMESTAMP);
            stmt.registerOutParameter(67, Types.VARCHAR);
            stmt.registerOutParameter(68, Types.NUMERIC);
            stmt.registerOutParameter(69, Types.VARCHAR);
            stmt.registerOutParameter(70, Types.VARCHAR);
            stmt.registerOutParameter(71, Types.NUMERIC);
            stmt.registerOutParameter(72, Types.VARCHAR);
            stmt.registerOutParameter(73, Types.VARCHAR);
            stmt.registerOutParameter(74, Types.VARCHAR);
            stmt.registerOutParameter(75, Types.NUMERIC);
            stmt.registerOutParameter(76, Types.VARCHAR);
            stmt.registerOutParameter(77, Types.CHAR);
            stmt.registerOutParameter(78, Types.VARCHAR);
            stmt.registerOutParameter(79, Types.VARCHAR);
            stmt.registerOutParameter(80, Types.TIMESTAMP);
            stmt.registerOutParameter(81, Types.VARCHAR);
            stmt.registerOutParameter(82, Types.VARCHAR);
            stmt.registerOutParameter(83, Types.VARCHAR);
            stmt.registerOutParameter(84, Types.NUMERIC);
            stmt.registerOutParameter(85, Types.VARCHAR);
            stmt.execute();
            // The error text is read before the new values are copied back. A failure while
            // copying still throws, so this text is not returned in that case.
            erro=stmt.getString(1);
            // Every new-value field of entidadeNova is overwritten with the procedure's output, so
            // changes the procedure makes reach the caller. If a read throws partway, the fields
            // already copied stay changed while the exception propagates.
            entidadeNova.setAluno(stmt.getString(44));
            entidadeNova.setConcurso(stmt.getString(45));
            entidadeNova.setCandidato(stmt.getString(46));
            entidadeNova.setCurso(stmt.getString(47));
            entidadeNova.setTurno(stmt.getString(48));
            entidadeNova.setCurriculo(stmt.getString(49));
            // getShort, getByte and getLong return 0 for SQL NULL, so reading the string first
            // keeps a null column null on the entity instead of turning it into 0.
            entidadeNova.setSerie(stmt.getString(50)!=null?stmt.getShort(50):null);
            entidadeNova.setNome_compl(stmt.getString(51));
            entidadeNova.setNome_abrev(stmt.getString(52));
            entidadeNova.setAnoconcl_2g(stmt.getString(53)!=null?stmt.getShort(53):null);
            entidadeNova.setTipo_ingresso(stmt.getString(54));
            entidadeNova.setAno_ingresso(stmt.getString(55)!=null?stmt.getShort(55):null);
            entidadeNova.setSem_ingresso(stmt.getString(56)!=null?stmt.getByte(56):null);
            entidadeNova.setSit_aluno(stmt.getString(57));
            entidadeNova.setCred_educativo(stmt.getString(58));
            entidadeNova.setTurma_pref(stmt.getString(59));
            entidadeNova.setGrupo(stmt.getString(60));
            entidadeNova.setAreacnpq(stmt.getString(61));
            entidadeNova.setDiscipoutraserie(stmt.getString(62));
            entidadeNova.setRef_aluno_ant(stmt.getString(63));
            entidadeNova.setSit_aprov(stmt.getString(64));
            entidadeNova.setCod_cartao(stmt.getString(65));
            entidadeNova.setDt_ingresso(stmt.getDate(66));
            entidadeNova.setE_mail_interno(stmt.getString(67));
            entidadeNova.setNum_chamada(stmt.getString(68)!=null?stmt.getLong(68):null);
            entidadeNova.setCurso_ant(stmt.getString(69));
            entidadeNova.setUnidade_fisica(stmt.getString(70));
            entidadeNova.setPessoa(stmt.getString(71)!=null?stmt.getLong(71):null);
            entidadeNova.setOutra_faculdade(stmt.getString(72));
            entidadeNova.setCidade_2g(stmt.getString(73));
            entidadeNova.setPais_2g(stmt.getString(74));
            entidadeNova.setCreditos(stmt.getString(75)!=null?stmt.getShort(75):null);
            entidadeNova.setObs_aluno_finan(stmt.getString(76));
            entidadeNova.setRepresentante_turma(stmt.getString(77));
            entidadeNova.setTipo_aluno(stmt.getString(78));
            entidadeNova.setFaculdade_conveniada(stmt.getString(79));
            entidadeNova.setStamp_atualizacao(stmt.getDate(80));
            entidadeNova.setUnidade_ensino(stmt.getString(81));
            entidadeNova.setInstituicao(stmt.getString(82));
            entidadeNova.setClassif_aluno(stmt.getString(83));
            entidadeNova.setDist_aluno_unidade(stmt.getString(84)!=null?stmt.getLong(84):null);
            entidadeNova.setNome_social(stmt.getString(85));
        } catch (SQLException e) {
            if (e.getErrorCode()>50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        }
        return erro;
    }

}
