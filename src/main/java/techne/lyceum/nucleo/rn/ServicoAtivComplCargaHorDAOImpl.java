/*
 * Spring service that validates and lists rows of LY_ATIV_COMPL_CARGA_HOR, whose entities carry
 * ch, ch_max, creditos and creditos_max values per activity type, course, turno and curriculum. On
 * insert or update, validarOperacao first checks each maximum against its base value. It then
 * hands each filled flex field to ServicoFlexFields and writes the returned value back on the
 * entity. On insert only, it also rejects a second row for the same activity type, course, turno
 * and curriculum. listarAtivComplCargaHor builds a filtered query with one named parameter per
 * non-empty argument.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoAtivComplCargaHorDAOBase;
import techne.lyceum.nucleo.tabela.Ly_ativ_compl_carga_hor;
import techne.lyceum.util.Validacoes;

@Service("servicoAtivComplCargaHorDAO")
public class ServicoAtivComplCargaHorDAOImpl extends ServicoAtivComplCargaHorDAOBase implements ServicoAtivComplCargaHorDAO {

	/**
	 * Injected by Spring; validarFlexFields uses it to check each flex field value and write back
	 * the value it returns.
	 */
	@Autowired
	private ServicoFlexFields servicoFlexFields;

	@Override
	protected void validarOperacao (Ly_ativ_compl_carga_hor entidadeVelha, Ly_ativ_compl_carga_hor entidadeNova, OperacaoDAO operacao) {

		if (operacao.equals (OperacaoDAO.INSERCAO) || operacao.equals (OperacaoDAO.ALTERACAO)) {

			// Each maximum is compared only when both it and its base value are filled; if either
			// side is missing, the check is skipped. A compareTo result below zero means the
			// maximum is smaller: ch_max 40 with ch 60 throws, while 60 with 60 passes.
			if (!Validacoes.ehNullOuVazio (entidadeNova.getCh_max ()) && !Validacoes.ehNullOuVazio (entidadeNova.getCh ())) {

				if (entidadeNova.getCh_max ().compareTo (entidadeNova.getCh ()) < 0) {

					throw new LyceumException (MensagemLyceum.get ("ServicoAtivComplCargaHorDAO.validacoes.carga.horaria.max.menor.carga.horaria"));
				}
			}

			// The same rule applies to credits. The first failing check throws at once, so a
			// record that breaks both rules reports only the hours one.
			if (!Validacoes.ehNullOuVazio (entidadeNova.getCreditos_max ()) && !Validacoes.ehNullOuVazio (entidadeNova.getCreditos ())) {

				if (entidadeNova.getCreditos_max ().compareTo (entidadeNova.getCreditos ()) < 0) {

					throw new LyceumException (MensagemLyceum.get ("ServicoAtivComplCargaHorDAO.validacoes.credito.max.menor.credito"));
				}
			}

			// This runs after the numeric checks, so the rewritten values are applied only when
			// those checks passed.
			validarFlexFields (entidadeNova);
		}

		// The duplicate lookup runs for inserts only; an update is not compared against other
		// rows.
		if (operacao.equals (OperacaoDAO.INSERCAO)) {

			String sql = null;
			DataMap param = new DataMap ();
			DataMap retorno = new DataMap ();

			// Without an activity type no lookup is made. Otherwise, a non-empty result for the
			// same type, course, turno and curriculum means the combination already exists, and
			// the insert is refused.
			if (!Validacoes.ehNullOuVazio (entidadeNova.getTipo_ativ_compl ())) {

				sql = "SELECT * FROM LY_ATIV_COMPL_CARGA_HOR WHERE TIPO_ATIV_COMPL = :tipo_ativ_compl and CURSO =:curso AND TURNO =:turno AND CURRICULO =:curriculo ";

				param.clear ();
				param.put ("tipo_ativ_compl", entidadeNova.getTipo_ativ_compl ());
				param.put ("curso", entidadeNova.getCurso ());
				param.put ("turno", entidadeNova.getTurno ());
				param.put ("curriculo", entidadeNova.getCurriculo ());

				retorno.clear ();
				retorno = getRepositorio ().buscaResultadoUnicoSql (sql, param);

				if (!Validacoes.ehNullOuVazio (retorno)) {

					throw new LyceumException ("Tipo de atividade já cadastrado.");
				}
			}
		}

	}

	@Override
	public List<Ly_ativ_compl_carga_hor> listarAtivComplCargaHor (String curso, String turno, String curriculo,
			String flexField01, String flexField02, String flexField03, String flexField04, String flexField05,
			String flexField06, String flexField07, String flexField08, String flexField09, String flexField10) {

		// WHERE 1 = 1 lets every optional filter start with AND; with all arguments empty, the
		// whole table is returned. Each flex argument must match its FL_FIELD column exactly.
		String sql = " SELECT * FROM LY_ATIV_COMPL_CARGA_HOR WHERE 1 = 1";

		DataMap params = new DataMap ();

		if (!Validacoes.ehNullOuVazio (curso)) {

			sql += " AND CURSO =:curso ";
			params.put ("curso", curso);
		}

		if (!Validacoes.ehNullOuVazio (turno)) {

			sql += " AND TURNO =:turno ";
			params.put ("turno", turno);
		}

		if (!Validacoes.ehNullOuVazio (curriculo)) {

			sql += "  AND CURRICULO =:curriculo ";
			params.put ("curriculo", curriculo);
		}

		if (!Validacoes.ehNullOuVazio (flexField01)) {

			sql += " AND FL_FIELD_01 = :flexField01 ";
			params.put ("flexField01", flexField01);
		}

		if (!Validacoes.ehNullOuVazio (flexField02)) {

			sql += " AND FL_FIELD_02 = :flexField02 ";
			params.put ("flexField02", flexField02);
		}

		if (!Validacoes.ehNullOuVazio (flexField03)) {

			sql += " AND FL_FIELD_03 = :flexField03 ";
			params.put ("flexField03", flexField03);
		}

		if (!Validacoes.ehNullOuVazio (flexField04)) {

			sql += " AND FL_FIELD_04 = :flexField04 ";
			params.put ("flexField04", flexField04);
		}

		if (!Validacoes.ehNullOuVazio (flexField05)) {

			sql += " AND FL_FIELD_05 = :flexField05 ";
			params.put ("flexField05", flexField05);
		}

		if (!Validacoes.ehNullOuVazio (flexField06)) {

			sql += " AND FL_FIELD_06 = :flexField06 ";
			params.put ("flexField06", flexField06);
		}

		if (!Validacoes.ehNullOuVazio (flexField07)) {

			sql += " AND FL_FIELD_07 = :flexField07 ";
			params.put ("flexField07", flexField07);
		}

		if (!Validacoes.ehNullOuVazio (flexField08)) {

			sql += " AND FL_FIELD_08 = :flexField08 ";
			params.put ("flexField08", flexField08);
		}

		if (!Validacoes.ehNullOuVazio (flexField09)) {

			sql += " AND FL_FIELD_09 = :flexField09 ";
			params.put ("flexField09", flexField09);
		}

		if (!Validacoes.ehNullOuVazio (flexField10)) {

			sql += " AND FL_FIELD_10 = :flexField10 ";
			params.put ("flexField10", flexField10);
		}

		List<Ly_ativ_compl_carga_hor> retorno = getRepositorio ().buscarSQLDTO (sql, params, Ly_ativ_compl_carga_hor.class);

		return retorno;

	}

	/**
	 * A null entity is ignored and empty fields are left as they are. Each filled field is passed
	 * with the table name and its column name, and the returned value replaces the one on the
	 * entity, so the caller holds the validated form afterwards.
	 */
	private void validarFlexFields (Ly_ativ_compl_carga_hor entidade) {

		if (entidade == null) {

			return;
		}

		if (!Validacoes.ehNullOuVazio (entidade.getFl_field_01 ())) {

			entidade.setFl_field_01 (servicoFlexFields.validarFlexField ("LY_ATIV_COMPL_CARGA_HOR", "FL_FIELD_01", entidade.getFl_field_01 ()));
		}

		if (!Validacoes.ehNullOuVazio (entidade.getFl_field_02 ())) {

			entidade.setFl_field_02 (servicoFlexFields.validarFlexField ("LY_ATIV_COMPL_CARGA_HOR", "FL_FIELD_02", entidade.getFl_field_02 ()));
		}

		if (!Validacoes.ehNullOuVazio (entidade.getFl_field_03 ())) {

			entidade.setFl_field_03 (servicoFlexFields.validarFlexField ("LY_ATIV_COMPL_CARGA_HOR", "FL_FIELD_03", entidade.getFl_field_03 ()));
		}

		if (!Validacoes.ehNullOuVazio (entidade.getFl_field_04 ())) {

			entidade.setFl_field_04 (servicoFlexFields.validarFlexField ("LY_ATIV_COMPL_CARGA_HOR", "FL_FIELD_04", entidade.getFl_field_04 ()));
		}

		if (!Validacoes.ehNullOuVazio (entidade.getFl_field_05 ())) {

			entidade.setFl_field_05 (servicoFlexFields.validarFlexField ("LY_ATIV_COMPL_CARGA_HOR", "FL_FIELD_05", entidade.getFl_field_05 ()));
		}

		if (!Validacoes.ehNullOuVazio (entidade.getFl_field_06 ())) {

			entidade.setFl_field_06 (servicoFlexFields.validarFlexField ("LY_ATIV_COMPL_CARGA_HOR", "FL_FIELD_06", entidade.getFl_field_06 ()));
		}

		if (!Validacoes.ehNullOuVazio (entidade.getFl_field_07 ())) {

			entidade.setFl_field_07 (servicoFlexFields.validarFlexField ("LY_ATIV_COMPL_CARGA_HOR", "FL_FIELD_07", entidade.getFl_field_07 ()));
		}

		if (!Validacoes.ehNullOuVazio (entidade.getFl_field_08 ())) {

			entidade.setFl_field_08 (servicoFlexFields.validarFlexField ("LY_ATIV_COMPL_CARGA_HOR", "FL_FIELD_08", entidade.getFl_field_08 ()));
		}

		if (!Validacoes.ehNullOuVazio (entidade.getFl_field_09 ())) {

			entidade.setFl_field_09 (servicoFlexFields.validarFlexField ("LY_ATIV_COMPL_CARGA_HOR", "FL_FIELD_09", entidade.getFl_field_09 ()));
		}

		if (!Validacoes.ehNullOuVazio (entidade.getFl_field_10 ())) {

			entidade.setFl_field_10 (servicoFlexFields.validarFlexField ("LY_ATIV_COMPL_CARGA_HOR", "FL_FIELD_10", entidade.getFl_field_10 ()));
		}
	}
}
